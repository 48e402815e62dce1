/*
 * Builds a game-center category screen: a header with up to six recently played game icons, a
 * banner placed as the first row of the right list, a left list of categories and a right list of
 * games per category. Construction inflates the layouts, applies a top color from the game-center
 * config, points both RecyclerViews at the same gameClasses list, then starts three asynchronous
 * form posts for played games, banner and categories. The two lists stay in step through a
 * "selected" flag on each category JSONObject, checked against leftAdapter.selectedIndex.
 * Scrolling the right list moves that flag, and tapping a left item scrolls the right list. Each
 * loader has a boolean guard that drops a call while its request is still in flight, and
 * onListRefresh runs all three loaders again.
 */
package com.lz.aiwan.littlegame.gameview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.lz.aiwan.littlegame.banner.BannerLayout;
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
import org.json.JSONException;
import org.json.JSONObject;

import common.util.AppUtils;

import app.game.BannerAdapter2;
import app.game.CellViewHolder;
import app.game.ClickThrottle;
import app.game.GameItemAdapter;
import app.game.HeaderWrapperAdapter;
import app.game.IndicatorAdapter;
import app.game.NetClient;
import app.game.StatusBarUtil;

public class GameCenterClassView extends FrameLayout implements IndicatorAdapter.ItemClickListener {
    /**
     * Stored by init before anything else, because every loader, adapter and image load below
     * passes it on.
     */
    public Context context;
    /**
     * The three loading flags are raised before a request is posted and cleared in both callbacks,
     * so a second call made while one request is pending returns at once instead of posting a
     * duplicate.
     */
    public boolean bannerLoading;
    public boolean listLoading;
    public boolean playedLoading = false;
    /**
     * One throttle instance is shared by the played-games header and every played-game icon, so
     * all of those clicks pass through the same isThrottled check.
     */
    public ClickThrottle clickFilter;
    /**
     * Counts every onWindowFocusChanged call, both gains and losses, and is used only to skip the
     * first one.
     */
    public int focusCount;

    public RecyclerView leftRecycler, rightRecycler;
    public IndicatorAdapter leftAdapter;
    /**
     * Wraps the game adapter with one banner header row, so every adapter position on the right
     * sits one higher than its index in gameClasses.
     */
    public HeaderWrapperAdapter rightAdapter;
    public View topBackground;
    public RelativeLayout playedRoot;
    public LinearLayout playedLayout;
    public ImageView playedImage1, playedImage2, playedImage3, playedImage4, playedImage5, playedImage6;
    public ImageView playedIcon;
    public BannerLayout bannerLayout;
    /**
     * Both adapters receive this same list instance. getListData clears and refills it in place
     * and then notifies both adapters, so the two columns always show the same categories.
     */
    public List<JSONObject> gameClasses;
    /**
     * Set only by onListRefresh; getListData calls it from both its success and failure callbacks.
     */
    public IOnRefresh refreshListener;

    /**
     * Runs once from the three-argument constructor and must finish wiring the views and adapters
     * before the three loads at its end start, because their callbacks write straight into those
     * fields.
     */
    public final void init(Context context1, AttributeSet attrs, int defStyleAttr) {
        this.context = context1;
        clickFilter = new ClickThrottle();

        // The layout is inflated without a parent, so it gets no layout params from a container;
        // MATCH_PARENT params are set by hand so it fills this FrameLayout.
        View view = View.inflate(context, R.layout.view_gamecenter_class, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(view);

        View heardView = View.inflate(context, R.layout.head_mygame_color, null);
        FrameLayout headLayout = view.findViewById(R.id.fl_head);
        headLayout.addView(heardView);

        topBackground=heardView.findViewById(R.id.view_bg_top);
        //广场玩过的游戏
        playedImage1 = (ImageView) heardView.findViewById(R.id.iv_image1);
        playedImage2 = (ImageView) heardView.findViewById(R.id.iv_image2);
        playedImage3 = (ImageView) heardView.findViewById(R.id.iv_image3);
        playedImage4 = (ImageView) heardView.findViewById(R.id.iv_image4);
        playedImage5 = (ImageView) heardView.findViewById(R.id.iv_image5);
        playedImage6 = (ImageView) heardView.findViewById(R.id.iv_image6);
        playedRoot = (RelativeLayout) heardView.findViewById(R.id.rl_root);
        // Hidden until getPlayedGame receives at least one played item.
        playedRoot.setVisibility(View.GONE);
        playedLayout = heardView.findViewById(R.id.ll_played_game);
        playedIcon = heardView.findViewById(R.id.iv_played_icon);

        // A missing config or an empty color both fall back to the default yellow, so the color
        // string is never empty when it is parsed.
        GameCenterConfig gameCenterConfig = LzLittleGame.getInstance().getGameCenterConfig();
        String topBgColor = "";
        if (gameCenterConfig != null) {
            topBgColor = gameCenterConfig.getTopBgColor();//配色方案
        }
        if (TextUtils.isEmpty(topBgColor)) {
            topBgColor = "#ffc33e";
        }
        // Color.parseColor throws IllegalArgumentException on a malformed string; the error is
        // only logged, and the header keeps the colors from its layout.
        try {
            if (!TextUtils.isEmpty(topBgColor)) {
                int color = Color.parseColor(topBgColor);
                setPlayedColor(color);
            }
        } catch (Exception e) {
            AppUtils.log("设置颜色异常：color：" + topBgColor + "    e:" + e.getMessage());
        }

        //左边recycler
        leftRecycler = view.findViewById(R.id.recycler_left);
        leftRecycler.setLayoutManager(new LinearLayoutManager(context));
        gameClasses = new ArrayList<>();
        // The left adapter is given this listener, and onItemClick below does the selection change
        // and the scroll of the right list.
        leftAdapter = new IndicatorAdapter(context, R.layout.indicator_search, gameClasses);
        leftAdapter.itemClickListener = this;
        leftRecycler.setAdapter(leftAdapter);

        //右边recycler
        rightRecycler = view.findViewById(R.id.recycler_right);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rightRecycler.setLayoutManager(manager);
        GameItemAdapter itemAdapter = new GameItemAdapter(context, R.layout.item_search_content, gameClasses);
        rightAdapter = new HeaderWrapperAdapter(itemAdapter);
        // The banner header is inflated separately, and bannerLayout is taken from inside it so
        // that setBannerData and hideBanner can resize or collapse it later.
        View headerView = View.inflate(context, R.layout.item_banner, null);
        bannerLayout = headerView.findViewById(R.id.recycler);
        //header的viewType从100000开始
        SparseArrayCompat headerViews = rightAdapter.headers;
        // With no earlier headers the key is 0 + 100000 = 100000, and this header takes adapter
        // position 0 in the right list.
        headerViews.put(headerViews.size() + 100000, headerView);
        rightRecycler.setAdapter(rightAdapter);
        // Keeps the left selection following the right list as the user scrolls it by hand.
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both calls return -1 when no item is completely visible, for example when one
                // tall row fills the screen, and the early return below skips that case.
                int firstItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                if (firstItemPosition < 0 || lastItemPosition < 0) {
                    return;
                }

                //因为添加了header，所以check选中下标时，position相比较gameClass数据源需要-1
                int first = firstItemPosition - 1;
                int last = lastItemPosition - 1;
                if (first <= 0) {
                    first = 0;
                }
                // Clamps the bottom index so that get(last) stays inside gameClasses.
                if (last >= gameClasses.size()) {
                    last = gameClasses.size() - 1;
                }
                // dy < 0 means the list is scrolling toward its top, so the topmost visible
                // category is selected; dy > 0 selects the bottom-most one instead; when dy is 0,
                // nothing changes.
                if (dy < 0) {
                    if (leftAdapter.selectedIndex != first) {
                        JSONObject object = gameClasses.get(first);
                        if (object != null) {
                            try {
                                // The newly visible category is flagged first, then the old one at
                                // selectedIndex is cleared, and the left list is redrawn. If they
                                // were not redrawn, two rows would appear selected.
                                object.put("selected", true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            JSONObject object2 = gameClasses.get(leftAdapter.selectedIndex);
                            object2.put("selected", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        leftAdapter.notifyDataSetChanged();
                    }

                    // Runs even when the selection did not change, so the selected category stays
                    // on screen in the left column.
                    leftRecycler.scrollToPosition(first);
                } else if (dy > 0) {
                    if (leftAdapter.selectedIndex != last) {
                        JSONObject object = gameClasses.get(last);
                        if (object != null) {
                            try {
                                object.put("selected", true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            JSONObject object2 = gameClasses.get(leftAdapter.selectedIndex);
                            object2.put("selected", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        leftAdapter.notifyDataSetChanged();
                    }

                    leftRecycler.scrollToPosition(last);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        getPlayedGame();
        getBannerData();
        getListData();
    }

    /**
     * @param color 背景颜色
     */
    private void setPlayedColor(int color) {
        try {
            topBackground.setBackgroundColor(color);
            if (color == Color.parseColor("#ffffff")) {
                topBackground.setVisibility(GONE);
                playedLayout.setBackgroundColor(color);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) playedLayout.getLayoutParams();
                lp.topMargin = 1;
                playedLayout.setLayoutParams(lp);
                playedIcon.setImageResource(R.mipmap.played_icon_white_model);
            }
        } catch (Exception e) {
            AppUtils.log("设置颜色异常：color：" + color + "    e:" + e.getMessage());
        }

    }

    public GameCenterClassView(@NonNull Context context) {
        this(context, null);
    }

    public GameCenterClassView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, so init runs exactly once per
     * instance, after FrameLayout is set up.
     */
    public GameCenterClassView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs, defStyleAttr);
    }

    //获取列表banner数据
    private void getBannerData() {
        if (bannerLoading) {
            return;
        }
        bannerLoading = true;

        HashMap<String, String> map = new HashMap<>();
        map.put("action", "getBanner");
        map.put("placeid", "102");

        NetClient.postFormAsync(context, "https://games.example//api/h5gameList.ashx", map, "", new NetClient.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared before parsing, so a parse error still allows the next
                // refresh to try again.
                bannerLoading = false;
                // An empty body, a non-zero status and a parse error all hide the banner. A later
                // load with usable banner data shows it again.
                if (TextUtils.isEmpty(result)) {
                    hideBanner();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing status reads as -1, so a reply with no status field is handled as
                    // an error and hides the banner.
                    int status = AppUtils.optInt(jsonObject, "status", -1);
                    String msg = AppUtils.optString(jsonObject, "msg", "");
                    if (status == 0) {
                        JSONArray dataArr = AppUtils.optJSONArray(jsonObject, "data");
                        setBannerData(dataArr);
                    } else {
                        hideBanner();
                        AppUtils.log("banner数据获取异常 status: " + status + "    msg: " + msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideBanner();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideBanner();
                bannerLoading = false;
                AppUtils.log("banner数据获取失败 Exception: " + e.getMessage());
            }
        });
    }

    //获取列表的class数据
    private void getListData() {
        if (listLoading) {
            return;
        }
        listLoading = true;

        HashMap<String, String> map = new HashMap<>();
        map.put("action", "getClassGamesList");

        NetClient.postFormAsync(context, "https://games.example//api/h5gameList.ashx", map, "", new NetClient.ResultCallback() {
            @Override
            public void onSuccess(String result) throws JSONException {
                if (refreshListener != null) {
                    refreshListener.onRefreshFinished();
                }
                listLoading = false;
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // This callback is declared to throw JSONException, so a body that is not valid
                // JSON is not caught here and passes out to NetClient's caller.
                JSONObject object = new JSONObject(result);
                int status = AppUtils.optInt(object, "status", -1);
                String msg = AppUtils.optString(object, "msg", "");
                if (status == 0) {
                    JSONArray jsonArray = AppUtils.optJSONArray(object, "items");
                    // A missing or empty items array returns before the clear below, so the
                    // categories already shown stay in place.
                    if (jsonArray == null || jsonArray.length() <= 0) {
                        return;
                    }
                    try {
                        //默认选中第一条
                        JSONObject object1 = (JSONObject) jsonArray.get(0);
                        if (object1 != null) {
                            object1.put("selected", true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The old list is cleared only after a successful status with non-empty items.
                    // An entry that is not a JSONObject throws ClassCastException in the loop and
                    // is skipped by the continue.
                    gameClasses.clear();
                    try {
                        //添加分类数据
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject object1 = (JSONObject) jsonArray.get(i);
                                if (object1 != null) {
                                    gameClasses.add(object1);
                                }
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.log("获取所有class分类列表数据异常 status：" + status + "   msg: " + msg);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                listLoading = false;
                AppUtils.log("获取所有class分类列表数据失败 Exception：" + e.getMessage());
                if (refreshListener != null) {
                    refreshListener.onRefreshFinished();
                }
            }
        });

    }

    /**
     * 初始化广场玩过的游戏
     */
    private void getPlayedGame() {
        if (playedLoading) {
            return;
        }
        playedLoading = true;

        HashMap<String, String> playedMap = new HashMap<>();
        playedMap.put("action", "getListPlayed");
        playedMap.put("pageno", "1");
        playedMap.put("pagesize", "6");

        NetClient.postFormAsync(context, "https://games.example//api/h5gameList.ashx", playedMap, "", new NetClient.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                playedLoading = false;
                if (TextUtils.isEmpty(result)) {
                    AppUtils.log("index玩过的游戏result为空");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = AppUtils.optInt(jsonObject, "status", -1);
                    String msg = AppUtils.optString(jsonObject, "msg", "");
                    if (status == 0) {
                        JSONArray itemsArr = AppUtils.optJSONArray(jsonObject, "items");

                        // An empty history hides the whole played row, and any non-empty reply
                        // shows it again.
                        if (itemsArr == null || itemsArr.length() <= 0) {
                            playedRoot.setVisibility(GONE);
                            return;
                        }
                        playedRoot.setVisibility(VISIBLE);
                        // The listener is set again on every successful load. A tap that passes
                        // the throttle sends a JSON command with method "OpenMyGame" to
                        // StatusBarUtil.handleJsonMethod.
                        playedRoot.setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When clickFilter.isThrottled(v) returns true, the click is ignored.
                                if (clickFilter.isThrottled(v)) {
                                    return;
                                }
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("method", "OpenMyGame");
                                    StatusBarUtil.handleJsonMethod(context, obj);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                        // Slots with no game get placeholder images from this array in turn,
                        // wrapping after three. Example with 2 items: slots 1 and 2 show games,
                        // and slots 3 to 6 get mr_3, mr_2, mr_1, then mr_3 again. Slot 1 always
                        // holds a game at this point, because the empty case returned earlier.
                        int[] resIds = new int[]{R.mipmap.mr_3, R.mipmap.mr_2, R.mipmap.mr_1};
                        int i = 0;
                        if (itemsArr.length() > 0) {
                            // An item that is not a JSONObject throws here; the outer catch logs
                            // it, and this slot and the later ones keep their earlier images.
                            setPlayedGame(playedImage1, (JSONObject) itemsArr.get(0));
                        } else {
                            setPlayedImageRes(playedImage1, resIds[i]);
                            i++;
                            if (i >= 3) {
                                i = 0;
                            }
                        }
                        if (itemsArr.length() > 1) {
                            setPlayedGame(playedImage2, (JSONObject) itemsArr.get(1));
                        } else {
                            setPlayedImageRes(playedImage2, resIds[i]);
                            i++;
                            if (i >= 3) {
                                i = 0;
                            }
                        }
                        if (itemsArr.length() > 2) {
                            setPlayedGame(playedImage3, (JSONObject) itemsArr.get(2));
                        } else {
                            setPlayedImageRes(playedImage3, resIds[i]);
                            i++;
                            if (i >= 3) {
                                i = 0;
                            }
                        }
                        if (itemsArr.length() > 3) {
                            setPlayedGame(playedImage4, (JSONObject) itemsArr.get(3));
                        } else {
                            setPlayedImageRes(playedImage4, resIds[i]);
                            i++;
                            if (i >= 3) {
                                i = 0;
                            }
                        }
                        if (itemsArr.length() > 4) {
                            setPlayedGame(playedImage5, (JSONObject) itemsArr.get(4));
                        } else {
                            setPlayedImageRes(playedImage5, resIds[i]);
                            i++;
                            if (i >= 3) {
                                i = 0;
                            }
                        }
                        if (itemsArr.length() > 5) {
                            setPlayedGame(playedImage6, (JSONObject) itemsArr.get(5));
                        } else {
                            setPlayedImageRes(playedImage6, resIds[i]);
                        }
                    } else {
                        AppUtils.log("index玩过的游戏列表请求数据异常 status：" + status + "   msg:" + msg);
                    }
                } catch (Exception e) {
                    AppUtils.log("index玩过的游戏渲染异常  Exception：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A failed request only clears the flag, so the header keeps whatever it showed
                // last.
                playedLoading = false;
            }
        });
    }

    /**
     * Used for empty slots. The slot is made not clickable, and the listener is replaced with the
     * wrapper for null, so a slot that showed a game on a previous load no longer opens that game.
     */
    public final void setPlayedImageRes(ImageView imageView, int res) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(res);
        imageView.setClickable(false);
        imageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    }

    /**
     * Reads the item's ICON and CLICK fields. A non-empty ICON is URL-decoded and then loaded. An
     * empty one shows the mr_1 placeholder. Only a non-empty CLICK makes the slot clickable.
     */
    public final void setPlayedGame(ImageView imageView, JSONObject object) {
        if (imageView == null || object == null) {
            return;
        }
        final String clickUrl = AppUtils.optString(object, "CLICK", "");
        String iconUrl = AppUtils.optString(object, "ICON", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            AppUtils.loadImage(context, imageView, URLDecoder.decode(iconUrl));
        } else {
            imageView.setImageResource(R.mipmap.mr_1);
        }
        OnClickListener listener = null;
        if (!TextUtils.isEmpty(clickUrl)) {
            imageView.setClickable(true);
            listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throttled through the shared clickFilter. The captured CLICK string goes to
                    // handleSchemeUrl unchanged.
                    if (clickFilter.isThrottled(v)) {
                        return;
                    }
                    StatusBarUtil.handleSchemeUrl(context, clickUrl);
                }
            };
        } else {
            imageView.setClickable(false);
        }
        imageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
    }

    /**
     * Sizes and fills the banner from the first item's image dimensions. A null or empty array
     * hides the banner, but the other early returns leave its visibility as it was. A non-numeric
     * size fails in parseFloat, and the catch at the end only logs it.
     */
    private void setBannerData(JSONArray jsonArray) {

        try {
            if (jsonArray == null || jsonArray.length() <= 0) {
                hideBanner();
                return;
            }
            if (bannerLayout == null) {
                return;
            }
            // The banner is as wide as the screen minus 83 dp; its height is worked out from that
            // width below.
            int width = AppUtils.getScreenWidth(context) - AppUtils.dp2px(context, 83.0f);

            JSONObject object = (JSONObject) jsonArray.get(0);
            if (object == null) {
                return;
            }
            String height=AppUtils.optString(object,"IMGH","");
            String w=AppUtils.optString(object,"IMGW","");
            if (TextUtils.isEmpty(height)||TextUtils.isEmpty(w)){
                return;
            }
            // The string "0" for either dimension is rejected, which keeps the division below from
            // producing zero or infinity.
            if ("0".equals(height)||"0".equals(w)){
                return;
            }
            if (width <= 0) {
                return;
            }
            // Height keeps the image's aspect ratio. Example: IMGH 300 and IMGW 750 give f = 0.4,
            // so a width of 1000 px gives a height of 400 px.
            float f = Float.parseFloat(height) / Float.parseFloat(w);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
            lp.topMargin = 0;
            lp.height = (int) (f * width);
            lp.width = width;
            bannerLayout.setLayoutParams(lp);
            bannerLayout.setVisibility(VISIBLE);
            // Indicator dots and auto-play are turned on only when there is more than one banner.
            if (jsonArray.length() > 1) {
                bannerLayout.setShowIndicator(true);
                bannerLayout.setAutoPlaying(true);
            } else {
                bannerLayout.setShowIndicator(false);
                bannerLayout.setAutoPlaying(false);
            }

            // The first load creates the adapter. Later loads keep the same adapter and compare
            // the string forms of the old and new arrays, so unchanged data causes no redraw.
            BannerAdapter2 adapter = (BannerAdapter2) bannerLayout.getAdatper();
            if (adapter == null) {
                adapter = new BannerAdapter2(context, jsonArray);
                bannerLayout.initAdapter(adapter, jsonArray.length());
            } else {
                JSONArray jArr1 = adapter.data;
                bannerLayout.setBannerCount(jsonArray.length());
                if (jArr1 != null && !String.valueOf(jArr1).equals(String.valueOf(jsonArray))) {
                    //将adapter中的数据全部清空
                    for (int j = jArr1.length() - 1; j >= 0; j--) {
                        jArr1.remove(j);
                    }
                    //adapter中重新添加数据
                    for (int i = 0, len = jsonArray.length(); i < len; i++) {
                        jArr1.put(jsonArray.get(i));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GONE collapses the header row, so the first category moves up to the top of the right list.
     */
    public final void hideBanner() {
        if (bannerLayout == null) {
            return;
        }
        bannerLayout.setVisibility(GONE);
    }

    @Override
    public void onItemClick(CellViewHolder holder, String obj, int position) {
        // Stops any fling before the tap takes effect, so onScrolled callbacks from the ongoing
        // scroll do not move the selection away from the tapped category.
        rightRecycler.stopScroll();

        if (leftAdapter == null || rightRecycler == null) {
            return;
        }
        if (gameClasses == null) {
            return;
        }
        // selectedIndex is checked against the current size, because the list may have been
        // replaced by a shorter one since that index was set.
        if (leftAdapter.selectedIndex < gameClasses.size()) {
            JSONObject object1 = gameClasses.get(leftAdapter.selectedIndex);
            if (object1 != null) {
                try {
                    object1.put("selected", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (position < gameClasses.size()) {
            JSONObject object = gameClasses.get(position);
            if (object != null) {
                try {
                    object.put("selected", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        leftAdapter.notifyDataSetChanged();
        // Converts a category index into a right-list adapter position. Category 0 would give 1
        // and is forced to 0 so that the banner header is shown too. Category 2 gives adapter
        // position 3.
        int i = position + 1;
        //选中第一项时滚动到顶部，显示banner
        if (i <= 1) {
            i = 0;
        }

        //因为右边添加了header，所以需要多+1
        if (i < gameClasses.size() + 1) {
            LinearLayoutManager manager = (LinearLayoutManager) rightRecycler.getLayoutManager();

            // An offset of 0 puts the target row at the top of the list. stackFromEnd is set to
            // true on each tap and is never reset in this class.
            manager.scrollToPositionWithOffset(i, 0);
            manager.setStackFromEnd(true);
        }
    }

    /**
     * Stores the listener, then reruns all three loaders. Any loader whose request is still
     * pending is skipped by its flag, and only the category load reports back to the listener.
     */
    public void onListRefresh(IOnRefresh listener) {
        refreshListener = listener;

        getPlayedGame();
        getBannerData();
        getListData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The count rises on losses as well as gains. Example: first gain gives 1 and no reload,
        // since init already loaded; then loss gives 2 and gain gives 3, which reloads the played
        // games.
        focusCount = focusCount + 1;
        if (hasWindowFocus && focusCount > 1) {
            //首次之后再获得焦点时刷新玩过的游戏
            getPlayedGame();
        }
    }

}
