/*
 * Click handler that SmallGameAdapter builds for each game row. When the row is tapped, it asks
 * the LzLittleGame singleton to open that game by its gid, using the adapter's context.
 */
package app.my.adapter;

import android.content.Context;
import android.view.View;

import com.lz.aiwan.littlegame.bean.GameModel;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameOpenClickAction extends Lambda<Unit> implements Function1<View, Unit> {
  public final SmallGameAdapter adapter;
  public final GameModel gameModel;

  public GameOpenClickAction(SmallGameAdapter smallGameAdapter, GameModel gameModel2) {
    super(1);
    adapter = smallGameAdapter;
    gameModel = gameModel2;
  }

  @Override
  public Unit invoke(View view) {
    Intrinsics.checkParameterIsNotNull(view, "it");
    LzLittleGame instance = LzLittleGame.getInstance();
    Context context = adapter.context;
    // The adapter's context must be set before any click; if it is still null, the call throws an
    // uninitialized-property exception named mContext instead of opening the game.
    if (context != null) {
      instance.openGameByGid(context, gameModel.gid);
      return Unit.INSTANCE;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mContext");
    throw null;
  }
}
