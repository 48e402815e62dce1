// Stand-in for the short-video SDK's YLLittleVideoFragment (its core is not in the tree and no registry serves it):
// only the members this app calls. A vertical feed: pages from YLLittleVideoPlayModel.loadData (or the album model,
// or the list given in LittlePageConfig), each played through YLCloudPlayerEngine over the stand-in engine with
// HybridPlayerUI; the host's OnPlayerCallBack (LittleVideoConfig) is told of every player event. The feed's bottom bar
// (a BottomBarView) holds the related entry; RelateLoadingDialog stays over the related grid until its list comes.
package com.draralio.sdk.ui.little;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.draralio.sdk.common.util.FSScreen;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.MediaList;
import com.draralio.sdk.data.net.YLCallBack;
import com.draralio.sdk.player.utils.PlayerPreference;
import com.draralio.sdk.player.utils.PlayerUtil;
import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;
import com.draralio.sdk.player.ylplayer.engine.YLCloudPlayerEngine;
import com.draralio.sdk.player.ylplayer.engine.YLMultiPlayerEngine;
import com.draralio.sdk.player.ylplayer.ui.HybridPlayerUI;
import com.draralio.sdk.ui.configs.LittleVideoConfig;
import com.draralio.sdk.ui.little.model.YLLittleAlbumPlayModel;
import com.draralio.sdk.ui.little.model.YLLittleVideoPlayModel;
import com.draralio.sdk.ui.little.relate.RelateDialog;
import com.draralio.sdk.ui.little.relate.RelateLoadingDialog;
import com.draralio.sdk.ui.little.widget.BottomBarView;
import com.draralio.sdk.ui.video.YLVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class YLLittleVideoFragment extends Fragment {
    /** Engines are lent by this key. */
    public static final int ENGINE_KEY = 1001;
    /** The page fetched by preloadVideo(), used by the next feed that opens. */
    static List<MediaInfo> preloaded;

    public final YLLittleVideoPresenter presenter = new YLLittleVideoPresenter();
    public YLLittleVideoModel model;
    public LittlePageConfig config;
    public YLCloudPlayerEngine engine;
    public ViewPager2 pager;
    public int currentPosition = 0;
    private final SparseArray<ViewGroup> pages = new SparseArray<>();
    private MediaInfo playing;
    private FrameLayout root;
    public BottomBarView bottomBar;

    public static YLLittleVideoFragment newInstance() {
        return new YLLittleVideoFragment();
    }

    public static YLLittleVideoFragment newInstance(LittlePageConfig config) {
        YLLittleVideoFragment fragment = new YLLittleVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("config", config);
        fragment.setArguments(args);
        return fragment;
    }

    /** Warms the SDK's first videos: fetches the first feed page and its play URLs. */
    public static void preloadVideo() {
        new YLLittleVideoPlayModel().loadData(2, new YLCallBack<MediaList>() {
            @Override
            public void onSuccess(MediaList data) {
                if (data == null || data.getData() == null) return;
                preloaded = new ArrayList<>(data.getData());
                YLMultiPlayerEngine warm = new YLMultiPlayerEngine();
                for (MediaInfo info : preloaded) warm.prePlay(info);
            }

            @Override
            public void onError(int code, String msg, String errorMsg) {
            }
        }, new LittlePageConfig());
    }

    /** Forwards to the host's callback registered at the time of the event. */
    private final OnPlayerCallBack hostCallback = new OnPlayerCallBack() {
        private OnPlayerCallBack host() {
            return LittleVideoConfig.getInstance().getPlayerCallBack();
        }

        @Override public void onStart(String p, String v, String t) { if (host() != null) host().onStart(p, v, t); }
        @Override public void onResume(String p, String v, String t) { if (host() != null) host().onResume(p, v, t); }
        @Override public void onPause(String p, String v, String t) { if (host() != null) host().onPause(p, v, t); }
        @Override public void onStop(String p, String v, String t) { if (host() != null) host().onStop(p, v, t); }
        @Override public void onError(String p, String v, String t) { if (host() != null) host().onError(p, v, t); }
        @Override public void onComplete(String p, String v, String t) { if (host() != null) host().onComplete(p, v, t); }
        @Override public void onStuckStart(String p, String v, String t) { if (host() != null) host().onStuckStart(p, v, t); }
        @Override public void onStuckEnd(String p, String v, String t) { if (host() != null) host().onStuckEnd(p, v, t); }
        @Override public void onLoopComplete(String p, String v, String t, int loop) { if (host() != null) host().onLoopComplete(p, v, t, loop); }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getArguments() == null ? null : (LittlePageConfig) getArguments().getSerializable("config");
        if (config == null) config = new LittlePageConfig();
        model = config.littleType == YLLittleType.ALBUM ? new YLLittleAlbumPlayModel() : new YLLittleVideoPlayModel();
        presenter.attach(this, model);
        engine = new YLCloudPlayerEngine(new YLMultiPlayerEngine(), ENGINE_KEY);
        engine.videoLoop(true);
        engine.withController(new HybridPlayerUI());
        engine.setPlayerCallBack(hostCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(inflater.getContext());
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (bottomBar != null && position != currentPosition) {
                    bottomBar.setTranslationY(0); // the bar fades while a page scrolls and is back on the page it lands on
                    bottomBar.setAlpha(1);
                }
                select(position);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout barHost = new RelativeLayout(inflater.getContext()); // the host BottomBarView pins its bar in
        root.addView(barHost, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bottomBar = new RelateBar(inflater.getContext(), barHost);
        bottomBar.setListener(v -> {
            if (currentPosition < presenter.getMediaList().size()) openRelate(presenter.getMediaList().get(currentPosition));
        });
        bottomBar.bindRecyclerView((RecyclerView) pager.getChildAt(0));
        getChildFragmentManager().addOnBackStackChangedListener(() -> {
            if (engine == null || !engine.isBorrow() || getChildFragmentManager().getBackStackEntryCount() > 0) return;
            engine.reBorrow(); // back from the detail page: the engine plays here again
            engine.changeContainer(pages.get(currentPosition));
            engine.resume();
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!presenter.getMediaList().isEmpty()) return;
        if (config.mediaList != null && !config.mediaList.isEmpty()) {
            addMedia(config.mediaList, true);
        } else if (config.littleType != YLLittleType.ALBUM && preloaded != null) {
            List<MediaInfo> list = preloaded;
            preloaded = null;
            addMedia(list, true);
        } else {
            load(2);
        }
    }

    private void addMedia(List<MediaInfo> list, boolean refresh) {
        int start = presenter.getMediaList().size();
        presenter.prepareMediaList(list);
        presenter.getMediaList().addAll(list);
        onDataInserted(refresh, start, list.size());
    }

    /** Asks the model for a page; its load rules decide whether a request goes out. */
    public void load(int loadType) {
        model.loadData(loadType, new YLCallBack<MediaList>() {
            @Override
            public void onSuccess(MediaList data) {
                if (data == null || data.getData() == null || !isAdded()) return;
                addMedia(data.getData(), false);
            }

            @Override
            public void onError(int code, String msg, String errorMsg) {
                presenter.showToast(errorMsg);
            }
        }, config);
    }

    public void prePlay(MediaInfo info) {
        if (engine != null) engine.prePlay(info);
    }

    public void onDataInserted(boolean refresh, int start, int count) {
        if (pager == null) return;
        boolean first = count == presenter.getMediaList().size();
        boolean front = start == 0 && !first && !refresh; // put in front of the one shown, which stays shown
        if (front) currentPosition += count;
        adapter.notifyItemRangeInserted(start, count);
        if (front) pager.setCurrentItem(currentPosition, false);
        if (first) select(currentPosition);
    }

    public void onMediaChanged(MediaInfo mediaInfo) {
    }

    public MediaInfo getCurrentMedia() {
        return playing;
    }

    private void select(int position) {
        List<MediaInfo> list = presenter.getMediaList();
        if (position < 0 || position >= list.size() || list.get(position) == model.currentMedia) return; // one selection per page
        currentPosition = position;
        MediaInfo info = list.get(position);
        model.onMediaSelected(0, info);
        PlayerPreference.saveLastMedia(info.getVideo_id());
        playIfReady();
        if (position >= list.size() - 2) load(0);
        if (position == 0 && config.littleType == YLLittleType.ALBUM) load(1);
    }

    private void playIfReady() {
        List<MediaInfo> list = presenter.getMediaList();
        if (!isResumed() || isHidden() || currentPosition >= list.size() || engine.isBorrow()) return;
        ViewGroup page = pages.get(currentPosition);
        MediaInfo info = list.get(currentPosition);
        if (page == null || (info.equals(playing) && engine.getCurrentPlayerView() != null && engine.getCurrentPlayerView().getParent() == page)) return;
        playing = info;
        engine.play(info, page, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (engine == null || engine.isBorrow()) return;
        if (playing != null && engine.checkResume(playing)) return;
        playIfReady();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (engine != null) engine.pause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (engine == null) return;
        if (hidden) engine.pause();
        else if (isResumed()) onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (engine != null) {
            engine.release();
            engine = null;
        }
        PlayerUtil.clearCache(done -> { }); // the folders of videos still playing elsewhere are kept
    }

    private void openRelate(MediaInfo info) {
        if (getContext() == null) return;
        RelateDialog dialog = new RelateDialog(getContext(), info.getVideo_id());
        dialog.show();
        RelateLoadingDialog loading = new RelateLoadingDialog(getContext());
        loading.setBackListener(v -> {
            loading.dismiss();
            dialog.dismiss();
        });
        loading.show();
        dialog.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loading.dismiss(); // the list came; if the request fails (or the id is empty) it stays, its back text leaving both
            }
        });
    }

    /** The feed's bottom bar: the related entry. The bar is this view itself, so it moves and fades with the scroll. */
    private static class RelateBar extends BottomBarView {
        RelateBar(Context context, ViewGroup group) {
            super(context, group);
        }

        @Override
        public View createView(Context context, ViewGroup group) {
            TextView relate = new TextView(context);
            relate.setText("相关");
            relate.setTextColor(Color.WHITE);
            relate.setGravity(Gravity.CENTER);
            addView(relate, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return this;
        }
    }

    private void openDetail(MediaInfo info) {
        if (root == null) return;
        engine.borrow(); // the detail page picks it up and goes on playing
        getChildFragmentManager().beginTransaction()
                .add(root.getId(), YLVideoFragment.newInstance(info, false))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout bar = new LinearLayout(parent.getContext());
            bar.setTag("bar");
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setPadding(24, 24, 24, 48 + FSScreen.dip2px(36)); // above the feed's bottom bar
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.WHITE);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView detail = new TextView(parent.getContext());
            detail.setText("详情");
            detail.setTextColor(Color.WHITE);
            detail.setPadding(16, 0, 16, 0);
            bar.addView(detail);
            TextView album = new TextView(parent.getContext());
            album.setText("合集");
            album.setTextColor(Color.WHITE);
            album.setPadding(16, 0, 16, 0);
            bar.addView(album);
            page.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MediaInfo info = presenter.getMediaList().get(position);
            ViewGroup page = (ViewGroup) holder.itemView;
            for (int i = pages.size() - 1; i >= 0; i--) {
                if (pages.valueAt(i) == page) pages.removeAt(i);
            }
            pages.put(position, page);
            LinearLayout bar = page.findViewWithTag("bar");
            ((TextView) bar.getChildAt(0)).setText(info.getTitle());
            bar.getChildAt(1).setOnClickListener(v -> openDetail(info));
            bar.getChildAt(2).setVisibility(info.getAlbumInfo() != null && config.littleType != YLLittleType.ALBUM ? View.VISIBLE : View.GONE);
            bar.getChildAt(2).setOnClickListener(v -> YLLittleVideoActivity.start(v.getContext(),
                    new LittlePageConfig().setLittleType(YLLittleType.ALBUM).setMediaList(java.util.Collections.singletonList(info))));
            if (position == currentPosition) playIfReady();
        }

        @Override
        public int getItemCount() {
            return presenter.getMediaList().size();
        }
    };
}
