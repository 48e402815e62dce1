/*
 * Declares the binding for a game row. It exposes the icon, title, subtitle and time views that a
 * subclass constructor passes in, and a bindable game model whose setter the subclass must
 * provide.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lz.aiwan.littlegame.bean.GameModel;

public abstract class GameItemBinding extends ViewDataBinding {
    @Bindable
    public GameModel mGame;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;

    /**
     * The parameter order is icon, title, subtitle, time, which differs from the field order, so a
     * subclass must pass its views in this order.
     */
    public GameItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView,
            TextView subtitleView, TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    public abstract void setGame(@Nullable GameModel game);
}
