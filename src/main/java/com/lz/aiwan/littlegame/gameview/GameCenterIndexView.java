/*
 * Shows a scrolling game-center index: a RecyclerView whose adapter chain is ItemHost, then
 * HeaderWrapperAdapter, then LoadMoreAdapter, with one header row of up to six recently played
 * game icons. Construction builds that chain, applies colors from the game-center config and
 * starts two independent form POSTs, one for the played icons and one for page 1 of the list. The
 * two requests have separate busy flags, so each kind runs at most once at a time. List pages are
 * appended into dataList, which ItemHost shares by reference. onListRefresh and a regained window
 * focus re-trigger the requests.
 */
package com.lz.aiwan.littlegame.gameview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.bean.IOnRefresh;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.tendcloud.dot.DotOnclickListener;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.ErrorLogger;

import common.util.AppUtils;

import app.game.BannerDelegate;
import app.game.ClickThrottle;
import app.game.StatusBarUtil;
import app.game.GridItemDelegate;
import app.game.HeaderWrapperAdapter;
import app.game.ItemHost;
import app.game.LoadMoreAdapter;
import app.game.NetClient;
import app.game.TitleItemBinder;

/**
 * @Description: index列表
 */
public class GameCenterIndexView extends FrameLayout  {
    public RecyclerView recyclerView = null;
    public Context context;
    /**
     * Set true whenever a page returns items and false when a page comes back empty; only the
     * load-more listener reads it.
     */
    public boolean hasMoreData;//是否还有更多数据
    /**
     * Reset to 1 for a fresh load and incremented before each load-more request, so it always
     * names the page just requested.
     */
    public int pageNo; //页码
    /**
     * This same list object is handed to ItemHost, so addItems changes the displayed rows by
     * mutating it in place; reassigning the field would leave the adapter on the old list.
     */
    public List<JSONObject> dataList;
    public LoadMoreAdapter gameAdapter;
    /**
     * Guards fresh loads and load-more alike, so a refresh issued while a page is in flight is
     * dropped, not queued.
     */
    public boolean isLoadingMore;
    /**
     * Called after every index-list response, whether it succeeds or fails; only onListRefresh
     * assigns it.
     */
    public IOnRefresh refreshListener;
    public ClickThrottle clickFilter;
    /**
     * Kept so the indicator color can be set on this exact binder after it is registered.
     */
    public TitleItemBinder titleIndicator;


    public ImageView ivImage1, ivImage2,ivImage3,ivImage4,ivImage5,ivImage6 ;
    public RelativeLayout rlRoot;
    public View headerView;
    public LinearLayout llPlayedGame;
    public ImageView ivPlayedIcon;

    /**
     * Counts every focus change, gained or lost, so the played-game refresh can skip the first one
     * that follows construction.
     */
    public int windowFocusCount;


    public GameCenterIndexView(@NonNull Context context) {
        this(context, null);
    }

    public GameCenterIndexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameCenterIndexView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }
    /**
     * Runs from the constructor in a fixed order: header views are looked up before setPlayedColor
     * uses them, and the adapter is attached before the two requests can deliver data.
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr){
        this.context = context;
        clickFilter = new ClickThrottle();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT ,LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(lp);
        this.addView(recyclerView);


        dataList = new ArrayList<>();
        ItemHost adapter = new ItemHost<JSONObject>(context, dataList);
        adapter.register(new GridItemDelegate());
        adapter.register(titleIndicator = new TitleItemBinder());
        adapter.register(new BannerDelegate());


        // Inflated against recyclerView without attaching, so the XML layout params resolve while
        // the header adapter decides where the view goes.
        View headerViews = LayoutInflater.from(context).inflate(R.layout.head_mygame_color, recyclerView, false);
        headerView = headerViews.findViewById(R.id.view_bg_top);
        ivImage1 = headerViews.findViewById(R.id.iv_image1);
        ivImage2 = headerViews.findViewById(R.id.iv_image2);
        ivImage3 = headerViews.findViewById(R.id.iv_image3);
        ivImage4 = headerViews.findViewById(R.id.iv_image4);
        ivImage5 = headerViews.findViewById(R.id.iv_image5);
        ivImage6 = headerViews.findViewById(R.id.iv_image6);
        rlRoot = headerViews.findViewById(R.id.rl_root);
        // Kept hidden until the played request returns at least one item.
        rlRoot.setVisibility(View.GONE);

        llPlayedGame = headerViews.findViewById(R.id.ll_played_game);
        ivPlayedIcon = headerViews.findViewById(R.id.iv_played_icon);

        HeaderWrapperAdapter headerAdapter = new HeaderWrapperAdapter<JSONObject>(adapter);

        // header view types start at 100000
        SparseArrayCompat headers = headerAdapter.headers;
        // With an empty header map the key is 100000; each further header would take the next
        // integer.
        headers.put(headers.size() + 100000, headerViews);
        gameAdapter = new LoadMoreAdapter<JSONObject>(headerAdapter);
        // An empty View serves as the footer, so the load-more row takes no visible space.
        gameAdapter.footerView = new View(context);
        gameAdapter.loadMoreListener = new LoadMoreAdapter.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // A page that came back empty stops further paging until a fresh load returns
                // items.
                if (hasMoreData) {
                    loadIndexList(true);
                }
            }
        };
        // bgColor falls back to "#ffc33e" when the config is absent or has no value;
        // indicatorColor has no fallback, so an empty value leaves the indicator color unchanged.
        GameCenterConfig centerConfig = LzLittleGame.getInstance().getGameCenterConfig();
        String bgColor = "";
        String indicatorColor = "";
        if (centerConfig != null) {
            bgColor = centerConfig.getTopBgColor();
            indicatorColor = centerConfig.getIndicatorColor();
        }
        if (TextUtils.isEmpty(bgColor)) {
            bgColor = "#ffc33e";
        }
        // Color.parseColor throws IllegalArgumentException on a malformed string; this is caught
        // and logged so a bad config color cannot break construction.
        try {
            if (!TextUtils.isEmpty(bgColor))
                setPlayedColor(Color.parseColor(bgColor));
        } catch (Exception exception) {
            ErrorLogger.logError(exception, ErrorLogger.buildMessage("设置颜色异常：color：", bgColor, "    e:"));
        }

        try {
            if (!TextUtils.isEmpty(indicatorColor))
                setTitleIndicatorColor(Color.parseColor(indicatorColor));
        } catch (Exception exception) {
            ErrorLogger.logError(exception, ErrorLogger.buildMessage("设置颜色异常：color：" , indicatorColor, "    e:"));
        }

        recyclerView.setAdapter(gameAdapter);
        getPlayedGame();
        loadIndexList(false);
    }


    /**
     * Set before the played request starts and cleared in both callbacks, so overlapping calls
     * from refresh and focus changes are ignored.
     */
    public boolean isPlayedLoading = false;
    private void getPlayedGame() {
        if (isPlayedLoading){
            return;
        }
        isPlayedLoading = true;

        HashMap params = ErrorLogger.mapOf("action", "getListPlayed", "pageno", "1");
        // Six items per page, one for each header image slot.
        params.put("pagesize", "6");

        NetClient.postFormAsync(context, "https://gapi.minigame.example//api/h5gameList.ashx", params, "", new NetClient.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                isPlayedLoading = false;
                if (TextUtils.isEmpty(result)) {
                    AppUtils.logMessage("index玩过的游戏result为空");
                    return;
                }
                try {
                    JSONObject data = new JSONObject(result);
                    int status = AppUtils.getInt(data, "status", -1);
                    String msg = AppUtils.getString(data, "msg", "");
                    if (status == 0) {
                        JSONArray items = AppUtils.getJsonArray(data, "items");
                        // An empty or missing list hides the whole played block. A non-zero status
                        // leaves its visibility as it was.
                        if (items == null || items.length() <= 0){
                            rlRoot.setVisibility(View.GONE);
                            return;
                        }
                        rlRoot.setVisibility(View.VISIBLE);

                        // Tapping the block sends a JSON command with method OpenMyGame; the
                        // throttle drops rapid repeat taps.
                        rlRoot.setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickFilter.isThrottled(v))
                                    return;
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("method", "OpenMyGame");
                                    StatusBarUtil.handleJsonMethod(context, jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));

                        // temp steps through the three fallback icons for the empty slots. For
                        // example, with 2 items, slots 1–2 are bound, slot 3 gets mr_3, slot 4
                        // mr_2 and slot 5 mr_1, then temp wraps to 0 and slot 6 gets mr_3.
                        int temp = 0;
                        int[] iconArray = new int[]{R.mipmap.mr_3, R.mipmap.mr_2, R.mipmap.mr_1};
                        if (items.length() > 0) {
                            bindItemView(ivImage1, (JSONObject) items.get(0));
                        } else {
                            setFallbackImage(ivImage1, iconArray[0]);
                            temp++;
                        }
                        if (items.length() > 1) {
                            bindItemView(ivImage2, (JSONObject) items.get(1));

                        } else {
                            setFallbackImage(ivImage2, iconArray[temp]);
                            temp++;
                            if (temp >= 3)
                                temp = 0;
                        }
                        if (items.length() > 2) {
                            bindItemView(ivImage3, (JSONObject) items.get(2));

                        } else {
                            setFallbackImage(ivImage3, iconArray[temp]);
                            temp++;
                            if (temp >= 3)
                                temp = 0;
                        }
                        if (items.length() > 3) {
                            bindItemView(ivImage4, (JSONObject) items.get(3));

                        } else {
                            setFallbackImage(ivImage4, iconArray[temp]);
                            temp++;
                            if (temp >= 3)
                                temp = 0;
                        }
                        if (items.length() > 4) {
                            bindItemView(ivImage5, (JSONObject) items.get(4));

                        } else {
                            setFallbackImage(ivImage5, iconArray[temp]);
                            temp++;
                            if (temp >= 3)
                                temp = 0;
                        }
                        if (items.length() > 5) {
                            bindItemView(ivImage6, (JSONObject) items.get(5));

                        } else {
                            setFallbackImage(ivImage6, iconArray[temp]);
                        }


                    } else {
                        AppUtils.logMessage("index玩过的游戏列表请求数据异常 status：" + status + "   msg:" + msg);
                    }
                } catch (Exception exception) {
                    ErrorLogger.logError(exception, ErrorLogger.startMessage("index玩过的游戏渲染异常  Exception："));
                }


            }

            @Override
            public void onFailure(Request request, IOException e) {
                //请求出错
                isPlayedLoading = false;
            }


        });
    }


    /**
     * The null check covers calls made before registration; in initView the binder is already
     * assigned when this runs.
     */
    private void setTitleIndicatorColor(int color) {
        if (titleIndicator != null)
            titleIndicator.backgroundColor = color;
    }


    /**
     * Any color is applied to the top background view. Pure white also hides that view, paints the
     * played row white, sets its top margin to 1 and swaps in the white-mode icon. The margin cast
     * assumes a RelativeLayout parent, and any exception is caught and logged.
     */
    private void setPlayedColor(int color) {
        try {
            headerView.setBackgroundColor(color);
            if (color == Color.parseColor("#ffffff")){
                headerView.setVisibility(View.GONE);
                llPlayedGame.setBackgroundColor(color);
                RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) llPlayedGame.getLayoutParams();
                l.topMargin = 1;
                llPlayedGame.setLayoutParams(l);
                ivPlayedIcon.setImageResource(R.mipmap.played_icon_white_model);
            }
        } catch (Exception exception) {
            ErrorLogger.logError(exception, ErrorLogger.buildMessage("设置颜色异常：color：", color, "    e:"));
        }
    }

    /**
     * Replaces any click listener left from an earlier bind, so a slot that loses its game on
     * refresh no longer opens the old link.
     */
    public final void setFallbackImage(final ImageView iv, final int imgRes) {
        if (iv == null)
            return;
        iv.setImageResource(imgRes);
        iv.setClickable(false);
        iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    }

    /**
     * The ICON value is URL-decoded before loading, and mr_1 is used when it is empty. A non-empty
     * CLICK value gets a throttled handler that opens it as a scheme URL. The listener is always
     * reset, so a stale handler from a previous bind cannot survive.
     */
    public final void bindItemView(final ImageView iv, final JSONObject object) {
        if (iv == null || object == null)
            return;
        final String clickUrl = AppUtils.getString(object, "CLICK", "");
        final String bgUrl = AppUtils.getString(object, "ICON", "");
        if (!TextUtils.isEmpty(bgUrl)) {
            AppUtils.loadImage(context, iv, URLDecoder.decode(bgUrl));
        } else {
            iv.setImageResource(R.mipmap.mr_1);
        }

        OnClickListener l = null;
        if (!TextUtils.isEmpty(clickUrl)) {
            iv.setClickable(true);
            l = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickFilter.isThrottled(v))
                        return;
                    StatusBarUtil.handleSchemeUrl(context, clickUrl);

                }
            };
        } else {
            iv.setClickable(false);

        }
        iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(l));
    }


    /**
     * Null or empty input returns before clearing, so the current rows stay. Otherwise a fresh
     * load clears first, and only entries with celltype 1, 2 or 3 are kept; entries that are not
     * JSON objects are skipped by the cast failure.
     */
    public final void addItems(JSONArray data, boolean isAdd) {
        if (data == null || data.length() <= 0)
            return;
        if (!isAdd) {
            dataList.clear();
        }
        try {
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = null;
                try {
                    object = (JSONObject) data.get(i);
                    if (object == null)
                        continue;
                } catch (Exception e) {
                    continue;
                }
                int cellType = AppUtils.getInt(object, "celltype", -1);
                if (cellType == 1 || cellType == 2 || cellType == 3) {
                    dataList.add(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        gameAdapter.notifyDataSetChanged();
    }

    /**
     * Example: a fresh load requests page 1, and two load-mores then request pages 2 and 3. The
     * refresh listener fires before the status is checked, and an empty page only clears
     * hasMoreData, leaving the list unchanged.
     */
    public final void loadIndexList(final boolean isAdd) {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        if (isAdd) {
            pageNo++;
        } else {
            pageNo = 1;
        }

        HashMap params = ErrorLogger.mapOf("action", "getIndexList");
        params.put("pageno", "" + pageNo);
        NetClient.postFormAsync(context, "https://gapi.minigame.example//api/h5gameList.ashx", params, "", new NetClient.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (refreshListener != null) {
                    refreshListener.onRefreshFinished();
                }
                isLoadingMore = false;
                if (TextUtils.isEmpty(result)) {
                    AppUtils.logMessage(ErrorLogger.startMessage("index列表请求result为空，页码：").append(pageNo).toString());
                    return;
                }
                try {
                    JSONObject data = new JSONObject(result);
                    int status = AppUtils.getInt(data, "status", -1);
                    String msg = AppUtils.getString(data, "msg", "");
                    if (status == 0) {
                        JSONArray items = AppUtils.getJsonArray(data, "items");
                        if (items == null || items.length() <= 0) {
                            hasMoreData = false;
                            return;
                        }
                        hasMoreData = true;
                        addItems(items, isAdd);
                    } else {
                        AppUtils.logMessage("index列表请求数据异常 status：" + status + "   msg:" + msg);
                    }
                } catch (Exception exception) {
                    ErrorLogger.logError(exception, ErrorLogger.startMessage("index列表请渲染异常 Exception："));
                }


            }

            @Override
            public void onFailure(Request request, IOException e) {
                //请求出错
                isLoadingMore = false;
                AppUtils.logMessage("index列表请求失败：IOException" + e.getMessage());
                if (refreshListener != null) {
                    refreshListener.onRefreshFinished();
                }
            }


        });
    }

    /**
     * If a list load is already in flight, loadIndexList returns at once, and the new callback is
     * still invoked when that earlier request finishes.
     */
    public void onListRefresh(IOnRefresh refreshCallback) {
        this.refreshListener = refreshCallback;
        getPlayedGame();
        loadIndexList(false);

    }

    /**
     * The first focus event after construction is skipped because initView already fetched. For
     * example, a gain (count 1) does nothing, a loss (count 2) does nothing, and the next gain
     * (count 3) refetches.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        windowFocusCount++;
        if (hasWindowFocus && windowFocusCount > 1) {
            getPlayedGame();
        }
    }


}
