/*
 * Game search screen with a saved keyword history. Keywords live in one preference string, newest
 * first, each followed by "$$". initViews splits that string into the in-memory history list that
 * HistoryTagAdapter displays. onSingleClick keeps the list and the stored string in step when
 * searching or clearing. Searches go to GameViewModel.gameSearch, and the results arriving on
 * gameSearchResult are handed by SearchTagCallback to SearchTagResultHandler. Both adapters share
 * their lists with this activity, so changing a list and notifying the adapter updates the screen.
 */
package cn.syvavan.kuwanapp.earn.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespGameListBean;
import cn.syvavan.kuwanapp.earn.GameViewModel;
import cn.syvavan.kuwanapp.http.status.ResultState;
import listener.ItemClickHandler;
import app.databinding.SearchBinding;
import cn.syvavan.kuwanapp.earn.search.adapter.HistoryTagAdapter;
import cn.syvavan.kuwanapp.earn.search.adapter.SearchGameAdapter;
import cn.syvavan.kuwanapp.earn.search.callback.SearchTagResultHandler;
import app.viewmodel.ext.ToastUtils;
import app.ui.divider.DividerItemDecoration;
import ui.base.BaseActivity;
import ui.base.BindingAdapters;
import app.util.OnSingleClickListener;
import app.util.PreferenceDelegate;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class GameSearchActivity extends BaseActivity<SearchBinding, GameViewModel> implements OnSingleClickListener {

    /**
     * Key "search_key_word"; an empty value means no history. Two saved keywords look like
     * "zelda$$mario$$".
     */
    public final PreferenceDelegate keywordStore = new PreferenceDelegate("search_key_word", "");
    public final Lazy historyList;
    public final Lazy historyAdapter;
    public final Lazy resultItems;
    public final Lazy resultAdapter;
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;

    @Override
    public void initViews() {
        applyStatusBar(false);

        RecyclerView rvTag = bindingOf(this).rvTag;

        String stored = (String) keywordStore.getValue(delegatedProperties[0]);
        // No limit and case-sensitive; "zelda$$mario$$" splits to ["zelda", "mario", ""], and the
        // blank filter below drops the trailing empty piece.
        List<String> keywords = StringsKt.split(
                stored,
                new String[]{"$$"},
                false, 0);

        // An empty store still splits to [""], so the stored text itself tells whether there is
        // any history.
        if (StringsKt.isBlank(stored)) {
            View llSearchTag = bindingOf(this).llSearchTag;
            Intrinsics.checkNotNullExpressionValue(llSearchTag, "mBinding.llSearchTag");
            llSearchTag.setVisibility(View.GONE);
        } else {
            // Cleared first so a repeated initViews doesn't append the stored keywords twice.
            getHistory().clear();
            for (String keyword : keywords) {
                if (!StringsKt.isBlank(keyword)) {
                    getHistory().add(keyword);
                }
            }
            View llSearchTag = bindingOf(this).llSearchTag;
            Intrinsics.checkNotNullExpressionValue(llSearchTag, "mBinding.llSearchTag");
            llSearchTag.setVisibility(View.VISIBLE);
        }
        // The first access creates the adapter over the same list instance that getHistory
        // returns.
        rvTag.setAdapter(getHistoryAdapter());
        //两个方向的间距
        rvTag.addItemDecoration(new DividerItemDecoration(getSelf(), RecyclerView.HORIZONTAL,
                (int) BindingAdapters.dpToPx(10.0F),
                getSelf().getResources().getColor(R.color.colorWhite)));
        rvTag.addItemDecoration(new DividerItemDecoration(getSelf(), RecyclerView.VERTICAL,
                (int) BindingAdapters.dpToPx(10.0F),
                getSelf().getResources().getColor(R.color.colorWhite)));

        // Both adapters route item clicks to an ItemClickHandler for this activity, with 0 for
        // history tags and 1 for game results.
        getHistoryAdapter().onItemClickListener = new ItemClickHandler(0, this);

        bindingOf(this).rvGameList.setAdapter(getResultAdapter());
        getResultAdapter().onItemClickListener = new ItemClickHandler(1, this);
    }

    @Override
    public void initListeners() {
        TextView tvSearch = bindingOf(this).tvSearch;
        Intrinsics.checkNotNullExpressionValue(tvSearch, "mBinding.tvSearch");
        // Both buttons share this activity as listener; onSingleClick tells them apart by
        // comparing view identity.
        BindingAdapters.setOnSingleClickListener(tvSearch, this, 1L);

        TextView tvClearHistory = bindingOf(this).tvClearHistory;
        Intrinsics.checkNotNullExpressionValue(tvClearHistory, "mBinding.tvClearHistory");
        BindingAdapters.setOnSingleClickListener(tvClearHistory, this, 1L);
    }

    @Override
    public void observeData() {
        super.observeData();

        getViewModel().gameSearchResult.observe(this, new SearchTagCallback(this));
    }

    /**
     * Hands each search result state to SearchTagResultHandler, which shows the results.
     */
    public static final class SearchTagCallback implements Observer {
        public final GameSearchActivity activity;

        public SearchTagCallback(GameSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(Object o) {
            ResultState it = (ResultState) o;
            BindingAdapters.parseState(
                    activity,
                    it,
                    new SearchTagResultHandler(this),
                    null);
        }
    }

    public final SearchGameAdapter getResultAdapter() {
        return (SearchGameAdapter) resultAdapter.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_search;
    }

    @Override
    public void onSingleClick(View view) {
        if (Intrinsics.areEqual(view, bindingOf(this).tvSearch)) {
            EditText etKeyword = bindingOf(this).etKeyword;
            Intrinsics.checkNotNullExpressionValue(etKeyword, "mBinding.etKeyword");
            Editable et = etKeyword.getText();
            Intrinsics.checkNotNullExpressionValue(et, "mBinding.etKeyword.text");
            String keyword = StringsKt.trim(et).toString();
            // A blank entry only shows a toast; neither history nor search runs.
            if (StringsKt.isBlank(keyword)) {
                ToastUtils.showToast(this, "请输入游戏名称!", false);
                return;
            }

            // A keyword already in history is neither added again nor moved to the front, but the
            // search below still runs.
            if (!getHistory().contains(keyword)) {
                // Holds history at ten entries at most. With ten saved, the last (oldest) is
                // dropped to leave nine, and the new keyword at index 0 brings the count back to
                // ten.
                if (getHistory().size() > 9) {
                    getHistory().remove(getHistory().size() - 1);
                }
                getHistory().add(0, keyword);
                // Rewrites the whole string from the list, with a separator after each keyword:
                // ["b", "a"] becomes "b$$a$$". A keyword containing "$$" is saved as-is and splits
                // into separate keywords on the next load.
                StringBuffer stringBuffer = new StringBuffer();
                for (String str : getHistory()) {
                    stringBuffer.append(str + "$$");
                }
                String stringBuffer2 = stringBuffer.toString();
                Intrinsics.checkNotNullExpressionValue(stringBuffer2, "stringBuffer.toString()");
                keywordStore.setValue(delegatedProperties[0], stringBuffer2);
                getHistoryAdapter().notifyDataSetChanged();
                bindingOf(this).llSearchTag.setVisibility(View.VISIBLE);
            }

            // Runs for every non-blank keyword, whether or not the keyword was new to history.
            getViewModel().gameSearch(keyword);
        } else if (Intrinsics.areEqual(view, bindingOf(this).tvClearHistory)) {
            // Clears the stored string and the list together, so the next launch also starts with
            // no history.
            keywordStore.setValue(delegatedProperties[0], "");
            getHistory().clear();
            getHistoryAdapter().notifyDataSetChanged();
            bindingOf(this).llSearchTag.setVisibility(View.GONE);
        }
    }

    public final List<String> getHistory() {
        return (List<String>) historyList.getValue();
    }

    public final HistoryTagAdapter getHistoryAdapter() {
        return (HistoryTagAdapter) historyAdapter.getValue();
    }

    public GameSearchActivity() {
        // Created on first use; the history adapter receives this same list, so edits made here
        // show after notifyDataSetChanged.
        historyList = LazyKt.lazy(EmptyHistoryListFactory.INSTANCE);
        final class HistoryAdapterProvider extends Lambda<HistoryTagAdapter> implements Function0<HistoryTagAdapter> {
            HistoryAdapterProvider() {
                super(0);
            }

            public HistoryTagAdapter invoke() {
                List<String> list = GameSearchActivity.this.getHistory();
                return new HistoryTagAdapter(list);
            }
        }
        historyAdapter = LazyKt.lazy(new HistoryAdapterProvider());
        resultItems = LazyKt.lazy(EmptyResultListFactory.INSTANCE);

        final class ResultAdapterProvider extends Lambda<SearchGameAdapter> implements Function0<SearchGameAdapter> {
            ResultAdapterProvider() {
                super(0);
            }

            public SearchGameAdapter invoke() {
                // Passes the lazily created results list, so the adapter and the activity hold the
                // same instance.
                List list = getResultItems(GameSearchActivity.this);
                return new SearchGameAdapter(list);
            }
        }
        resultAdapter = LazyKt.lazy(new ResultAdapterProvider());
    }

    public static final List<RespGameListBean> getResultItems(GameSearchActivity activity) {
        return (List<RespGameListBean>) activity.resultItems.getValue();
    }

    public static final SearchBinding bindingOf(GameSearchActivity activity) {
        return (SearchBinding) activity.getBinding();
    }

    static {
        // The keyword preference delegate takes this KProperty on every getValue and setValue
        // call.
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameSearchActivity.class),
                "mKeyWords", "getMKeyWords()Ljava/lang/String;");

        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
