/*
 * Shows the user's played-games list as a paged list with swipe-to-delete rows, styled from an
 * optional game-center config. onCreate builds the views and then asks for page one. requestGames
 * posts the page request, and its callback appends to or replaces gameList before notifying the
 * adapter built on that list. The footer's load-more hook calls requestGames(true) while hasMore
 * is set, and the loading flag keeps only one request in flight. Tapping a row's delete item asks
 * the server to drop the game and removes the row locally, and the screen closes once the list is
 * empty.
 */
package com.lz.aiwan.littlegame.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.tendcloud.dot.DotOnclickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.util.ErrorLogger;

import common.util.AppUtils;

import app.game.GameListDelegate;
import app.game.LoadMoreAdapter;
import app.game.BaseActivity;
import app.game.ClickThrottle;
import app.game.NetClient;
import app.game.StatusBarUtil;

public class MyGameActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout backLayout;
    public SwipeRecyclerView recyclerView;
    public List<JSONObject> gameList;
    public LoadMoreAdapter adapter;
    /**
     * One-based number of the last page asked for. It is bumped before a load-more request and
     * rolled back when that request fails or the server reports a non-zero status.
     */
    public int pageNo = 1;
    /**
     * Any non-empty page sets this and an empty one clears it, so load-more keeps fetching until a
     * page comes back with no items.
     */
    public boolean hasMore = false;
    /**
     * True from the start of a request until its callback runs. requestGames returns early while
     * it is set, so a refresh and a load-more never overlap.
     */
    public boolean loading = false;
    public ClickThrottle clickGuard;

    public String topBgColor;//顶部背景颜色
    public String titleColor;//标题颜色
    public boolean darkStatusBarFont;//顶部状态栏字体颜色 true 深色 false 浅色

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygame);
        initView();
        refreshGames();
    }

    /**
     * Sets a default back icon, colors and dark status-bar font, then replaces all four with the
     * config's values when a config exists. onResume reuses topBgColor and darkStatusBarFont for
     * the status bar, so they must be set here first.
     */
    public final void initView() {
        int icon = R.mipmap.back_class;
        darkStatusBarFont = true;
        topBgColor = "#ffc33e";
        titleColor = "#ffffff";
        GameCenterConfig config = LzLittleGame.getInstance().getGameCenterConfig();
        if (config != null) {
            icon = config.getBackIcon();
            topBgColor = config.getTopBgColor();
            titleColor = config.getTitleColor();
            darkStatusBarFont = config.isDarkStatusBarFont();
        }
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        // A zero icon means no resource, so the layout's own image is kept; any exception from
        // setting the image is logged instead of crashing the screen.
        if (icon != 0) {
            try {
                iv_back.setImageResource(icon);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.logError(e, new StringBuilder().append("设置图片异常 图片：").append(icon).append("   e: "));
            }
        }
        RelativeLayout relative_title = (RelativeLayout) findViewById(R.id.rl_title);
        try {
            // Color.parseColor throws IllegalArgumentException on text such as "ffc33e" with no
            // leading #. The catch turns that into a log line, so the layout's own background
            // stays.
            if (!TextUtils.isEmpty(topBgColor)) {
                relative_title.setBackgroundColor(Color.parseColor(topBgColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.log("设置颜色异常 color："+topBgColor+"   e: "+e.getMessage());
        }
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextPaint tp = title.getPaint();
        tp.setFakeBoldText(true);
        try {
            if (!TextUtils.isEmpty(titleColor)) {
                title.setTextColor(Color.parseColor(titleColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.log("设置颜色异常 color："+titleColor+"   e: "+e.getMessage());
        }
        clickGuard = new ClickThrottle();
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recycle_mygame);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows come from gameList, which requestGames fills and the delete handler shrinks; each
        // change is followed by an adapter notify call.
        gameList = new ArrayList<>();
        LoadMoreAdapter<JSONObject> adapter1 = new LoadMoreAdapter<JSONObject>(new GameListDelegate(
                this, R.layout.item_mygame, gameList));
        adapter = adapter1;
        // 添加底部加载更多控件
        adapter1.footerView = new View(this);
        // 加载更多监听
        adapter1.loadMoreListener = new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载数据
                if (hasMore) {
                    requestGames(true);
                }
            }
        };
        // 设置侧滑菜单
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 侧滑菜单点击监听
        recyclerView.setOnItemMenuClickListener(menuClickListener);
        recyclerView.setAdapter(adapter1);
    }

    /**
     * 菜单创建器
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Builds the same single right-side delete item for every row, whatever the position. The
        // width is 72 dp in pixels, e.g. 144 px at density 2.0. A height of -1 equals
        // ViewGroup.LayoutParams.MATCH_PARENT, so the item spans the row.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // One delete item on the right of each game row.
            rightMenu.addMenuItem(new SwipeMenuItem(MyGameActivity.this)
                    .setBackgroundColor(Color.parseColor("#ff5a5a"))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth((int) (72 * getResources().getDisplayMetrics().density))
                    .setHeight(-1));
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    public OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        // Only taps on the right menu, with a non-null adapter and an index inside gameList,
        // remove anything; an out-of-range position returns instead of throwing.
        @Override
        public void onItemClick(SwipeMenuBridge itemHolder, int position) {
            itemHolder.closeMenu();// 关闭菜单，推荐调用这个。
            if (itemHolder.getDirection() != SwipeRecyclerView.RIGHT_DIRECTION || adapter == null || gameList == null ||
                    position < 0 || position >= gameList.size()) {
                return;
            }
            // The row is removed locally right after the server request is sent, without waiting
            // for the server's answer.
            removePlayedGame(gameList.get(position));
            gameList.remove(position);
            adapter.notifyItemRemoved(position);// 当Item被删除的时候，一定要调用该方法。
            // Deleting the last row closes the screen instead of leaving an empty list.
            if (gameList.size() <= 0) {
                finish();
            }
        }
    };

    /**
     * Posts a removePlayedGame action with the row's GID to the game list endpoint. A null row or
     * a row with no GID sends nothing, and the null callback means the reply is not read.
     */
    public final void removePlayedGame(JSONObject game) {
        if (game == null) {
            return;
        }
        String gid = AppUtils.optString(game, "GID", "");
        if (TextUtils.isEmpty(gid)) {
            return;
        }
        HashMap<String,String> params = ErrorLogger.mapOfPairs("action", "removePlayedGame", "gid", gid);
        String signature = "";

        Activity activity = this;
        NetClient.postFormAsync(
                activity,
                "https://api.gamecenter.example//api/h5gameList.ashx",
                params,
                signature,
                null
        );
    }

    public final void refreshGames() {
        requestGames(false);
    }

    /**
     * loadMore chooses the mode: true asks for the next page and appends it, false resets to page
     * 1 and replaces the list, but only when the reply has items.
     */
    public final void requestGames(final boolean loadMore) {
        if (loading) {
            return;
        }

        loading = true;

        int page;
        // Example: with pageNo at 3, load-more asks for page 4 and sets pageNo to 4 before the
        // reply; a refresh asks for page 1 and sets pageNo to 1.
        if (loadMore) {
            page = pageNo + 1;
            pageNo++;
        } else {
            page = 1;
            pageNo = 1;
        }

        HashMap<String, String> params = ErrorLogger.mapOf("action", "getListPlayed");
        params.put("pageno", "" + page);
        params.put("pagesize", "20");
        String signature = "";

        NetClient.postFormAsync(
                this,
                "https://api.gamecenter.example//api/h5gameList.ashx",
                params,
                signature,
                new NetClient.ResultCallback() {
                    @Override
                    public void onSuccess(String responseJson) throws JSONException {
                        // loading is cleared before parsing, so a JSONException from a malformed
                        // reply still leaves the flag free for the next request.
                        loading = false;
                        if (TextUtils.isEmpty(responseJson)) {
                            return;
                        }
                        JSONObject json = new JSONObject(responseJson);
                        int status = AppUtils.optInt(json, "status", -1);
                        String msg = AppUtils.optString(json, "msg", "");
                        // Only a status of 0 counts as success. Any other value, including the -1
                        // default when status is missing, is logged and undoes a load-more page
                        // bump.
                        if (status == 0) {
                            JSONArray jArray = AppUtils.optJSONArray(json, "items");
                            if (jArray != null && jArray.length() > 0) {
                                hasMore = true;
                                // A refresh clears the old rows only once new items have arrived,
                                // so an empty first page leaves the earlier list on screen.
                                if (!loadMore) {
                                    gameList.clear();
                                }

                                // 获取数据，并设置到Item
                                try {
                                    JSONObject item = null;
                                    for (int i = 0; i < jArray.length(); i++) {
                                        try {
                                            // An entry that is not a JSON object fails the cast
                                            // and is skipped on its own, without ending the loop.
                                            item = (JSONObject) jArray.get(i);
                                            if (item == null) {
                                                continue;
                                            }
                                        } catch (Exception e) {
                                            continue;
                                        }
                                        gameList.add(item);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // 刷新Adapter
                                adapter.notifyDataSetChanged();
                            } else {
                                // No items means load-more stops here; after a load-more, pageNo
                                // stays at the empty page's number.
                                hasMore = false;
                            }
                        } else {
                            AppUtils.log("请求玩过的列表异常 status："+status+"    msg:"+msg);
                            if (loadMore) {
                                pageNo--;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        loading = false;
                        AppUtils.log("请求玩过的列表失败 Exception："+e.getMessage());
                        // Rolling back keeps the next load-more on the same page: e.g. pageNo 4
                        // failing returns it to 3, so page 4 is asked for again.
                        if (loadMore) {
                            pageNo--;
                        }
                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        // Throttled repeat clicks are dropped before any action runs.
        if (clickGuard.isThrottled(v)) {
            return;
        }

        if (v.getId() == R.id.rl_back) {//返回
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the status bar color and font mode from initView are applied
        // again after returning from another screen.
        StatusBarUtil.setStatusBarColor2(this, topBgColor);
        StatusBarUtil.setStatusBarLightMode(this, darkStatusBarFont);
    }
}
