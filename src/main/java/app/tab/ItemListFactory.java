/*
 * Kotlin no-argument function that returns a fresh empty list of tab items on each call. The
 * shared instance serves every caller.
 */
package app.tab;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class ItemListFactory extends Lambda<List<BaseItem<?>>> implements kotlin.jvm.functions.Function0<List<BaseItem<?>>> {
    public static final ItemListFactory instance = new ItemListFactory();

    @Override
    public List<BaseItem<?>> invoke() {
        return new ArrayList<>();
    }

    public ItemListFactory() {
        super(0);
    }
}
