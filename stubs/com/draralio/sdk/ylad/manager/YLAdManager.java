// Stand-in for the short-video SDK's ad manager (ad SDK not served here): only the members this app calls.
// Every slot is served by the Kuaishou adapter (created by name, as the SDK does) over the Kuaishou stand-in,
// which delivers a plain ad at once; shows and clicks reach the host's YLAdListener.
package com.draralio.sdk.ylad.manager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.draralio.sdk.ksadlib.adapter.YLAdAdapter;
import com.draralio.sdk.ui.configs.YLUIConfig;
import com.draralio.sdk.ylad.YLInnerAdListener;
import com.draralio.sdk.ylad.constant.YLAdConstants.AdName;
import com.draralio.sdk.ylad.engine.IYLAdEngine;
import com.draralio.sdk.ylad.entity.AdBottom;
import com.draralio.sdk.ylad.entity.YLAdEntity;

import java.util.ArrayList;
import java.util.List;

public final class YLAdManager {
    public static final String ADAPTER = "com.draralio.sdk.ksadlib.adapter.KsSplashAdapter";
    private final Fragment fragment;
    private ViewGroup playerContainer;
    private final List<Engine> engines = new ArrayList<>();

    private YLAdManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public static YLAdManager with(Fragment fragment) {
        return new YLAdManager(fragment);
    }

    public YLAdManager playerContainer(ViewGroup container) {
        playerContainer = container;
        return this;
    }

    public IYLAdEngine getEngine(AdName name, String extra) {
        Engine engine = new Engine(name);
        engines.add(engine);
        return engine;
    }

    public void reset() {
        for (Engine engine : engines) engine.reset();
    }

    /** Puts one ad slot (an engine) after every fourth item of the list. */
    @SuppressWarnings("unchecked")
    public void insertEngineByName(AdName name, List list) {
        if (list == null) return;
        for (int i = 4; i <= list.size(); i += 5) list.add(i, getEngine(name, ""));
    }

    private final class Engine implements IYLAdEngine, YLInnerAdListener {
        private final AdName name;
        private final AdBottom bottom;
        private YLAdAdapter adapter;
        private ViewGroup container;

        Engine(AdName name) {
            this.name = name;
            this.bottom = new AdBottom("4000000" + name.ordinal(), "ks");
        }

        @Override
        public void request(ViewGroup container) {
            if (container == null) return;
            this.container = container;
            try {
                adapter = (YLAdAdapter) Class.forName(ADAPTER).newInstance();
            } catch (Exception e) {
                return;
            }
            adapter.request(this, bottom, new YLAdEntity(bottom.getAlli()), name, container.getContext());
        }

        @Override
        public void reset() {
            if (adapter != null) adapter.onDestroy(bottom);
            if (container != null) container.removeAllViews();
        }

        @Override
        public void onSuccess(String alli, boolean isVideo, YLAdEntity entity) {
            if (adapter != null && container != null) adapter.onRender(bottom, container, this);
        }

        @Override
        public void onShow(String alli, boolean isVideo, YLAdEntity entity) {
            if (YLUIConfig.getInstance().adListener != null) YLUIConfig.getInstance().adListener.onAdShow(name.value);
        }

        @Override
        public void onClick(String alli, boolean isVideo, YLAdEntity entity) {
            if (YLUIConfig.getInstance().adListener != null) YLUIConfig.getInstance().adListener.onAdClick(name.value);
        }

        @Override
        public void onError(String alli, YLAdEntity entity, int code, String msg) {
        }

        @Override
        public void onRenderError(String alli, YLAdEntity entity, int code, String msg) {
        }

        @Override
        public void onSkip(String alli, boolean isVideo, YLAdEntity entity) {
            reset();
        }

        @Override
        public void onTimeOver(String alli, boolean isVideo, YLAdEntity entity) {
            reset(); // a slot closes when its time is over
        }
    }
}
