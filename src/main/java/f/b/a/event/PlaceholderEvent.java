/*
 * Serializable event type with no fields, so its instances carry no data.
 */
package f.b.a.event;

import java.io.Serializable;

public final class PlaceholderEvent implements Serializable {

}
