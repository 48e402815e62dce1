/*
 * Declares no members; ItemIterator implements it as a type tag.
 */
package app.tab.collection;

public interface IterableMarker {
}
