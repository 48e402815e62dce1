/*
 * Cursor over items. hasNext compares index with the size, and next returns the current item and
 * advances, throwing IndexOutOfBoundsException past the end.
 */
package app.tab.collection;

import app.tab.BaseItem;

import java.util.ArrayList;
import java.util.List;

public final class ItemIterator<T extends BaseItem<?>> implements IterableMarker {
    public int index;

    public final List<T> items = new ArrayList<T>();

    public boolean hasNext() {
        return this.index < this.items.size();
    }

    public BaseItem<?> next() {
        return this.items.get(this.index++);
    }
}
