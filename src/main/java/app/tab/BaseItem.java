/*
 * Base for a tab item built from a Builder that carries the context and layout id. Subclasses
 * supply bind and setSelected and assign view, which findView searches.
 */
package app.tab;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseItem<T extends BaseItem.Builder> {

    public T builder;
    public View view;

    public abstract void setSelected(boolean selected);

    public abstract void bind();

    public final <T extends View> T findView(int id) {
        View itemView = this.view;
        // Null both before view is set and when the id is absent.
        return itemView != null ? itemView.findViewById(id) : null;
    }

    public BaseItem(T build) {
        super();
        Intrinsics.checkNotNullParameter(build, "build");
        this.builder = build;
    }

    public abstract static class Builder {
        public Context context;
        public int layoutResId;

        public Builder(Context context, int layoutResId) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.layoutResId = layoutResId;
        }
    }
}
