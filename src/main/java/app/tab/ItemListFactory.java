package app.tab;

import java.util.ArrayList;
import java.util.List;

import s.p.c.i;

/**
 * Each invoke returns a new empty mutable list, so callers never share one.
 */
public final class ItemListFactory extends i implements s.p.b.a<List<BaseItem<?>>> {
    public static final ItemListFactory instance = new ItemListFactory();

    @Override
    public List<BaseItem<?>> invoke() {
        return new ArrayList<>();
    }

    public ItemListFactory() {
        super(0);
    }
}
