/*
 * Base binding for a game list screen that exposes a SmartRefreshLayout and a RecyclerView; it has
 * no bindable variables, so it only carries view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvavan.kuwanapp.widgets.TitleView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class GameListBinding3 extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGame;

  /**
   * Views arrive already cast by the subclass; _localFieldCount goes straight to ViewDataBinding.
   */
  public GameListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvGame, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvGame = rvGame;
  }
}
