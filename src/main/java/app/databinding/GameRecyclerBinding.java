/*
 * Declares the binding for a layout whose only exposed view is a game RecyclerView, passed in by
 * the subclass constructor. It has no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GameRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvGame;

    public GameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvGame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGame = rvGame;
    }
}
