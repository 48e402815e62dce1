// Stand-in for the short-video SDK's video detail page (its core is not in the tree): only the members this app
// calls. Views are built here; the in-tree YLVideoPresenter/YLVideoModel drive it; the player is a
// YLCloudPlayerEngine over the stand-in engine with PGCPlayerUI.
package com.draralio.sdk.ui.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.Provider;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.PlayerStyle;
import com.draralio.sdk.player.ylplayer.engine.YLCloudPlayerEngine;
import com.draralio.sdk.player.ylplayer.engine.YLMultiPlayerEngine;
import com.draralio.sdk.player.ylplayer.ui.PGCPlayerUI;
import com.draralio.sdk.ui.R;
import com.draralio.sdk.ui.configs.LittleVideoConfig;
import com.draralio.sdk.uibase.ui.widget.LoadingView;

public class YLVideoFragment extends Fragment {
    public static final int ENGINE_KEY = 1002;
    public View rootView;
    public final YLVideoPresenter presenter = new YLVideoPresenter();
    public YLCloudPlayerEngine engine;
    private FrameLayout player, coll, banner, expressBanner, interstitial;
    private TextView title, cp, follow, praise, relateList;
    private LoadingView loadingView;
    private boolean playingWhenPaused;

    public static YLVideoFragment newInstance(MediaInfo info, boolean showComment) {
        YLVideoFragment fragment = new YLVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", info);
        args.putBoolean("show_comment", showComment);
        fragment.setArguments(args);
        return fragment;
    }

    private TextView text(LinearLayout parent, int id, String value) {
        TextView view = new TextView(parent.getContext());
        if (id != 0) view.setId(id);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 12, 24, 12);
        parent.addView(view);
        if (id != 0) view.setOnClickListener(v -> presenter.onClick(v, 0));
        return view;
    }

    private FrameLayout box(LinearLayout parent) {
        FrameLayout box = new FrameLayout(parent.getContext());
        box.setId(View.generateViewId()); // the Kuaishou adapter places its ad fragment by container id
        parent.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        frame.setClickable(true);
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        frame.addView(column);
        player = new FrameLayout(inflater.getContext());
        player.setId(R.id.feed_player_container_inner);
        column.addView(player, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
        title = text(column, 0, "");
        LinearLayout row = new LinearLayout(inflater.getContext());
        column.addView(row);
        cp = text(row, R.id.ui_video_cp_h, "");
        follow = text(row, R.id.bt_video_follow, "关注");
        praise = text(row, R.id.layout_praise, "赞");
        text(row, R.id.layout_comment, "评论");
        text(row, R.id.layout_share, "分享");
        for (int i = 0; i < row.getChildCount(); i++) { // the row fits its width: equal shares, centred
            row.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.getChildAt(i).setPadding(0, 12, 0, 12);
            ((TextView) row.getChildAt(i)).setGravity(Gravity.CENTER);
        }
        coll = box(column);
        banner = box(column);
        expressBanner = box(column);
        relateList = text(column, 0, "");
        interstitial = new FrameLayout(inflater.getContext());
        interstitial.setId(View.generateViewId());
        frame.addView(interstitial);
        loadingView = new LoadingView(inflater.getContext());
        loadingView.setVisibility(View.GONE);
        column.addView(loadingView);
        rootView = frame;
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MediaInfo info = getArguments() == null ? null : (MediaInfo) getArguments().getSerializable("data");
        // The feed lends its engine when it opens this page: the video goes on playing here.
        engine = info == null ? null : YLCloudPlayerEngine.pick(ENGINE_KEY, info.getVideo_id());
        if (engine == null) engine = new YLCloudPlayerEngine(new YLMultiPlayerEngine(), ENGINE_KEY);
        engine.withController(new PGCPlayerUI().showBackDefault(false));
        engine.setPlayerCallBack(LittleVideoConfig.getInstance().getPlayerCallBack());
        presenter.attach(this, new YLVideoModel());
        presenter.initIntentData();
        presenter.initData();
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (engine != null && engine.exitFull()) return; // Back leaves full screen first
                getParentFragmentManager().popBackStack();
            }
        });
    }

    public ViewGroup getCollAdContainer() { return coll; }
    public ViewGroup getBannerAdContainer() { return banner; }
    public ViewGroup getExpressBannerAdContainer() { return expressBanner; }
    public ViewGroup getInterstitialAdContainer() { return interstitial; }

    public void onAdEnginesReady() {
    }

    public void bindVideo(MediaInfo info) {
        if (info == null || engine == null) return;
        updateVideoInfo(info);
        if (engine.checkPlay(info) || engine.checkResume(info)) engine.changeContainer(player);
        else engine.play(info, player, 0, PlayerStyle.NORMAL);
    }

    public void updateVideoInfo(MediaInfo info) {
        if (info == null || title == null) return;
        title.setText(info.getTitle());
        praise.setText((info.isLike() ? "已赞 " : "赞 ") + info.getLike_num());
        updateProvider(info.getProvider());
    }

    public void updateProvider(Provider provider) {
        if (provider == null || cp == null) return;
        cp.setText(provider.getName());
        follow.setText(provider.isFollowd() ? "已关注" : "关注");
    }

    public void refreshRelateList() {
        StringBuilder text = new StringBuilder();
        for (Object item : presenter.getRelateList()) {
            if (item instanceof MediaInfo) text.append(((MediaInfo) item).getTitle()).append('\n');
        }
        relateList.setText(text.toString().trim());
    }

    public void showLoadingView(LoadingView.Type type) {
        if (loadingView != null) loadingView.show(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // back on this page: the video plays on where it was, if it was playing when the page went
        if (engine != null && playingWhenPaused) engine.resume();
        playingWhenPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (engine == null) return;
        PlayerState state = engine.getPlayerState();
        playingWhenPaused = state == PlayerState.PLAYING || state == PlayerState.PREPARING;
        engine.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (engine != null) engine.release();
    }
}
