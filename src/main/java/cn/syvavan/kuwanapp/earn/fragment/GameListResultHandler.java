package cn.syvavan.kuwanapp.earn.fragment;

import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import app.databinding.GameListBinding;
import app.state.EmptyCallback;

import java.util.List;

import s.j;
import s.p.b.l;
import s.p.c.h;
import s.p.c.i;

public final class GameListResultHandler extends i implements l<List<? extends RespGameListBean>, j> {
    public final GameListFragment fragment;

    public GameListResultHandler(GameListFragment gameListFragment) {
        super(1);
        this.fragment = gameListFragment;
    }

    @Override
    public final j invoke(List<? extends RespGameListBean> list) {
        h.f(list, "it");
        // Page 1 replaces the list; any later page is appended to it.
        if (this.fragment.page == 1) {
            GameListFragment.getGames(this.fragment).clear();
        } else if (list.isEmpty()) {
            // No further pages
            ((GameListBinding) this.fragment.getBinding()).refreshLayout.j();
        } else {
            ((GameListBinding) this.fragment.getBinding()).refreshLayout.h();
        }
        GameListFragment.getGames(this.fragment).addAll(list);
        // Empty after merging means this tab has nothing to show; loadService must be set by then,
        // otherwise this throws.
        if (GameListFragment.getGames(this.fragment).isEmpty()) {
            p.k.a.b.e loadService = this.fragment.loadService;
            if (loadService != null) {
                loadService.a.b(EmptyCallback.class);
            } else {
                h.l("loadService");
                throw null;
            }
        }
        // Runs for every result so the adapter picks up both the cleared and the appended list.
        this.fragment.getAdapter().notifyDataSetChanged();
        return j.a;
    }
}
