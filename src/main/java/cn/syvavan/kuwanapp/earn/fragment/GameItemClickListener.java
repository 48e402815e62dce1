/*
 * Handles a tap on a game row in GameListFragment. It logs a click event through the fragment's
 * CommonViewModel, then looks up the game at the tapped position in the fragment's shared list and
 * opens the ad wall for that game's id from the host activity.
 */
package cn.syvavan.kuwanapp.earn.fragment;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;
import cn.syvavan.kuwanapp.common.viewmodels.CommonViewModel;

import app.jsbridge.NavigationHelper;
import app.adapter.OnItemClickListener2;

public final class GameItemClickListener implements OnItemClickListener2 {
    public final GameListFragment fragment;

    public GameItemClickListener(GameListFragment gameListFragment) {
        this.fragment = gameListFragment;
    }

    @Override
    public final void onItemClick(int i) {
        ((CommonViewModel) this.fragment.commonViewModel.getValue()).eventTrace("app_home_gamelist_click", "");
        RespGameListBean respGameListBean = (RespGameListBean) GameListFragment.getGames(this.fragment).get(i);
        NavigationHelper.openAdWall(this.fragment.getHostActivity(), respGameListBean.getId());
    }
}
