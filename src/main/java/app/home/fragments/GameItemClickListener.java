/*
 * Handles a tap on a game row. It logs a click trace event through the fragment's CommonViewModel,
 * then looks up the tapped game in the fragment's list and opens the ad wall for that game's id.
 */
package app.home.fragments;

import app.jsbridge.NavigationHelper;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;
import cn.syvavan.kuwanapp.common.viewmodels.CommonViewModel;

import app.adapter.OnItemClickListener2;

public final class GameItemClickListener implements OnItemClickListener2 {
    public final GameListFragment this$0;

    public GameItemClickListener(GameListFragment gameListFragment) {
        this.this$0 = gameListFragment;
    }

    @Override
    public final void onItemClick(int it) {
        CommonViewModel commonViewModel = (CommonViewModel) this.this$0.commonViewModel$delegate.getValue();
        commonViewModel.eventTrace("app_home_gamelist_click", "");
        // The position must be valid for the current list, which GameListUpdater refills whenever
        // results arrive.
        RespGameListBean bean = (RespGameListBean) GameListFragment.access$getGameList(this.this$0).get(it);
        NavigationHelper.openAdWall(this.this$0.getHostActivity(), bean.getId());
    }
}
