package cn.syvavan.kuwanapp.earn.search.callback;

import android.view.View;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;
import cn.syvavan.kuwanapp.earn.activity.GameSearchActivity;
import cn.syvavan.kuwanapp.earn.activity.GameSearchActivity.SearchTagCallback;

import java.util.List;

import s.j;
import s.p.b.l;
import s.p.c.h;
import s.p.c.i;

/**
 * Receives one list of search results and replaces what the search activity shows with it.
 */
public final class SearchTagResultHandler extends i implements l<List<? extends RespGameListBean>, j> {
    public final SearchTagCallback owner;

    public SearchTagResultHandler(SearchTagCallback searchTagCallback) {
        super(1);
        this.owner = searchTagCallback;
    }

    @Override
    public j invoke(List<? extends RespGameListBean> list) {
        h.f(list, "it");
        // Hide the history tags once search results are shown
        View llSearchTag = GameSearchActivity.bindingOf(this.owner.activity).llSearchTag;
        h.b(llSearchTag, "mBinding.llSearchTag");
        llSearchTag.setVisibility(8);
        // Clearing before adding means each search replaces the earlier results; an empty list
        // leaves the results blank while the tags stay hidden.
        GameSearchActivity.getResultItems(this.owner.activity).clear();
        GameSearchActivity.getResultItems(this.owner.activity).addAll(list);
        this.owner.activity.getResultAdapter().notifyDataSetChanged();
        return j.a;
    }
}
