/*
 * Lists small games in the item_my_small_game layout. bindItem hands each GameModel to the row's
 * binding and attaches a GameOpenClickAction to the subtitle view, which opens that game through
 * this adapter's context when tapped.
 */
package app.my.adapter;

import android.widget.TextView;

import cn.syvavan.kuwanapp.R;

import com.lz.aiwan.littlegame.bean.GameModel;

import app.databinding.GameItemBinding;

import ui.base.BindingAdapters;
import app.adapter.BindingAdapter;
import app.adapter.BindingAdapter.BindingHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SmallGameAdapter extends BindingAdapter<GameModel> {
  public SmallGameAdapter(List<? extends GameModel> list) {
    super(list, R.layout.item_my_small_game, 0L, 4);
    Intrinsics.checkParameterIsNotNull(list, "datas");
  }

  @Override
  public void bindItem(BindingHolder baseViewHolder, GameModel gameModel) {
    Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(gameModel, "item");
    GameItemBinding gameItemBinding = (GameItemBinding) baseViewHolder.binding;
    if (gameItemBinding != null) {
      gameItemBinding.setGame(gameModel);
      TextView textView = gameItemBinding.subtitleView;
      Intrinsics.checkExpressionValueIsNotNull(textView, "it.tvOpenGame");
      // The action captures this adapter, for its context, and the game being bound; it is made
      // anew on every bind, so it carries the game the row currently shows.
      BindingAdapters.setOnSingleClickListener(textView, new GameOpenClickAction(this, gameModel), 1L);
    }
  }
}
