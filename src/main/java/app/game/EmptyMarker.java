/*
 * Marker interface with no members; it only tags implementing types.
 */
package app.game;

public interface EmptyMarker {
}
