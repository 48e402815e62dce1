package listener;

import app.adapter.OnItemClickListener2;
import app.jsbridge.NavigationHelper;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;
import cn.syvavan.kuwanapp.earn.activity.GameSearchActivity;

/**
 * Row taps of the game search screen. kind 0: a history tag, which is put in the search box and
 * searched again; kind 1: a search result, whose offer page opens.
 */
public final class ItemClickHandler implements OnItemClickListener2 {
    public final int kind;
    public final GameSearchActivity activity;

    public ItemClickHandler(int kind, GameSearchActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if (kind == 0) {
            String keyword = activity.getHistory().get(position);
            GameSearchActivity.bindingOf(activity).etKeyword.setText(keyword);
            activity.getViewModel().gameSearch(keyword);
        } else {
            RespGameListBean bean = GameSearchActivity.getResultItems(activity).get(position);
            NavigationHelper.openAdWall(activity.getSelf(), bean.getId());
        }
    }
}
