/*
 * Base binding for a game list row. It holds the logo image view and the title and subtitle text
 * views that a subclass constructor passes in, along with the current RespGameListBean. Subclasses
 * implement setGameItem to store the bean and refresh those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

public abstract class GameItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The bound row data. It may be null, as the parameter of setGameItem allows.
     */
    @Bindable
    public RespGameListBean mGameItem;

    public GameItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLogo, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setGameItem(@Nullable RespGameListBean gameItem);

}
