/*
 * Success handler for a game search in GameSearchActivity, reached through its SearchTagCallback.
 * Each result replaces the activity's result list instead of appending, and then the activity's
 * result adapter is told the whole data set changed. An empty result therefore clears earlier
 * results while still hiding the history tags.
 */
package cn.syvavan.kuwanapp.earn.search.callback;

import android.view.View;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;
import cn.syvavan.kuwanapp.earn.activity.GameSearchActivity;
import cn.syvavan.kuwanapp.earn.activity.GameSearchActivity.SearchTagCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTagResultHandler extends Lambda<Unit> implements Function1<List<? extends RespGameListBean>, Unit> {
    public final SearchTagCallback owner;

    public SearchTagResultHandler(SearchTagCallback searchTagCallback) {
        super(1);
        this.owner = searchTagCallback;
    }

    @Override
    public Unit invoke(List<? extends RespGameListBean> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // Hide the history tags once search results are shown
        View llSearchTag = GameSearchActivity.bindingOf(this.owner.activity).llSearchTag;
        Intrinsics.checkNotNullExpressionValue(llSearchTag, "mBinding.llSearchTag");
        llSearchTag.setVisibility(View.GONE);
        // Clearing before adding keeps a repeated search from stacking results on top of the
        // earlier ones.
        GameSearchActivity.getResultItems(this.owner.activity).clear();
        GameSearchActivity.getResultItems(this.owner.activity).addAll(list);
        this.owner.activity.getResultAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
