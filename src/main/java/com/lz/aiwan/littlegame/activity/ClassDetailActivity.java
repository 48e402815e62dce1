/*
 * Shows a paged list of one class's games, fetched by a form POST with action getClassGamesList.
 * onCreate reads classid and finishes when it is empty. initView then styles the title bar from
 * the LzLittleGame config and wires pull refresh and the LoadMoreAdapter. requestGames loads
 * either page 1 or the next page. The loading flag, pageNo and hasMore are shared by the refresh
 * listener, the load-more listener and both network callbacks, and loading lets only one request
 * run at a time. onResume reapplies the status bar colour and font mode set in initView.
 */
package com.lz.aiwan.littlegame.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import app.game.BaseActivity;
import app.game.GameListDelegate;
import app.game.LoadMoreAdapter;
import app.game.NetClient;
import app.game.StatusBarUtil;
import common.util.AppUtils;

/**
 * The games of one class (extras "classid" and "classname", from a cell's OpenClassList action),
 * 20 a page, with pull refresh and load more. A row opens its game through its CLICK action.
 */
public class ClassDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as pagesize, and also the count a page must reach for hasMore to be set.
     */
    public static final int PAGE_SIZE = 20;

    public String classId;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public final List<JSONObject> gameList = new ArrayList<>();
    public LoadMoreAdapter<JSONObject> adapter;
    /** Last page loaded, starting at 1. */
    public int pageNo = 1;
    /**
     * True only when the last page came back full; until then, load more does nothing.
     */
    public boolean hasMore = false;
    /**
     * Set while a request is in flight and cleared by both callbacks.
     */
    public boolean loading = false;
    /**
     * Default bar colour, replaced by the config's value when that value is non-empty; onResume
     * reads it for the status bar.
     */
    public String topBgColor = "#ffc33e";
    public boolean darkStatusBarFont = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        classId = getIntent().getStringExtra("classid");
        // Without a class id there is nothing to request, so the screen closes before any view is
        // set up.
        if (TextUtils.isEmpty(classId)) {
            finish();
            return;
        }
        initView(getIntent().getStringExtra("classname"));
        requestGames(false);
    }

    public final void initView(String className) {
        String titleColor = "#ffffff";
        // 0 means the config gives no back icon, so the layout's own icon stays.
        int icon = 0;
        GameCenterConfig config = LzLittleGame.getInstance().getGameCenterConfig();
        if (config != null) {
            icon = config.getBackIcon();
            if (!TextUtils.isEmpty(config.getTopBgColor())) topBgColor = config.getTopBgColor();
            if (!TextUtils.isEmpty(config.getTitleColor())) titleColor = config.getTitleColor();
            darkStatusBarFont = config.isDarkStatusBarFont();
        }
        if (icon != 0) {
            ((ImageView) findViewById(R.id.iv_back)).setImageResource(icon);
        }
        RelativeLayout titleBar = findViewById(R.id.rl_title);
        TextView title = findViewById(R.id.tv_title);
        // The name arrives URL-encoded; a null or empty name shows a blank title.
        title.setText(TextUtils.isEmpty(className) ? "" : URLDecoder.decode(className));
        // Color.parseColor throws on a string it cannot parse, and then only a log line is
        // written. If the bar colour fails, the title colour is not applied either.
        try {
            titleBar.setBackgroundColor(Color.parseColor(topBgColor));
            title.setTextColor(Color.parseColor(titleColor));
        } catch (Exception e) {
            AppUtils.log("设置颜色异常 color：" + topBgColor + " " + titleColor + "   e: " + e.getMessage());
        }
        findViewById(R.id.rl_back).setOnClickListener(this);
        refreshLayout = findViewById(R.id.sw_class_detail);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads from page 1.
                requestGames(false);
            }
        });
        recyclerView = findViewById(R.id.recycler_class_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoadMoreAdapter<>(new GameListDelegate(this, R.layout.item_mygame, gameList));
        adapter.footerView = new View(this);
        adapter.loadMoreListener = new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    requestGames(true);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /** Page 1 replaces the list; load more appends the next page. */
    public final void requestGames(final boolean loadMore) {
        // A pull or scroll that comes while a request runs is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        // Example: once pages 1 and 2 are loaded, pageNo is 2, so load more asks for page 3, while
        // a refresh asks for page 1.
        final int page = loadMore ? pageNo + 1 : 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getClassGamesList");
        params.put("classid", classId);
        params.put("pageno", "" + page);
        params.put("pagesize", "" + PAGE_SIZE);
        NetClient.postFormAsync(this, "https://games.example//api/h5gameList.ashx", params, "", new NetClient.ResultCallback() {
            @Override
            public void onSuccess(String responseJson) {
                // loading and the spinner are reset before parsing, so a bad status or a parse
                // error still allows a new request.
                loading = false;
                refreshLayout.setRefreshing(false);
                try {
                    JSONObject json = new JSONObject(responseJson);
                    int status = AppUtils.optInt(json, "status", -1);
                    // A status other than 0 is logged and leaves the list, pageNo and hasMore
                    // unchanged.
                    if (status != 0) {
                        AppUtils.log("分类游戏列表异常 status：" + status + "    msg:" + AppUtils.optString(json, "msg", ""));
                        return;
                    }
                    JSONArray items = AppUtils.optJSONArray(json, "items");
                    int count = items == null ? 0 : items.length();
                    // The list is cleared only after a good status, so a failed refresh keeps the
                    // old rows on screen.
                    if (!loadMore) {
                        gameList.clear();
                    }
                    for (int i = 0; i < count; i++) {
                        JSONObject item = items.optJSONObject(i);
                        // Entries that are not objects are skipped, but they still count toward
                        // hasMore.
                        if (item != null) {
                            gameList.add(item);
                        }
                    }
                    // pageNo advances only on success, so a failed load more asks for the same
                    // page again next time.
                    pageNo = page;
                    // Example: 20 items sets hasMore to true, while 7 items marks the end of the
                    // list.
                    hasMore = count >= PAGE_SIZE;
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    AppUtils.log("分类游戏列表解析异常：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Same reset as in onSuccess; the list and the paging state are left untouched.
                loading = false;
                refreshLayout.setRefreshing(false);
                AppUtils.log("分类游戏列表请求失败 Exception：" + e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from an opened game restores this screen's bar colour
        // and font mode.
        StatusBarUtil.setStatusBarColor2(this, topBgColor);
        StatusBarUtil.setStatusBarLightMode(this, darkStatusBarFont);
    }
}
