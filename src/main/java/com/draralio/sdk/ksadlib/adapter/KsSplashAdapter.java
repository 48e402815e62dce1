/*
 * Loads one splash-screen ad through the kwad SDK and later places it in a host container. request
 * checks that the SDK is present, parses the slot id and asks KsAdSDK's load manager for a single
 * ad. On arrival, an interaction listener relays click, show start, show end, show error and skip
 * to the YLInnerAdListener. The ad is kept as a Fragment when the context resolves to a
 * FragmentActivity, otherwise as a View. onRender has something to place only after onSuccess has
 * fired, and onDestroy detaches the fragment and drops both references.
 */
package com.draralio.sdk.ksadlib.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.draralio.sdk.common.util.FSLogcat;
import com.draralio.sdk.common.util.YLUIUtil;
import com.draralio.sdk.ylad.YLInnerAdListener;
import com.draralio.sdk.ylad.constant.YLAdConstants;
import com.draralio.sdk.ylad.entity.AdBottom;
import com.draralio.sdk.ylad.entity.YLAdEntity;

public class KsSplashAdapter extends YLAdAdapter {
    private View view;
    private YLAdEntity entity;
    private Fragment fragment;

    @Override
    public void request(final YLInnerAdListener listener, AdBottom bottom, final YLAdEntity entity, YLAdConstants.AdName name, final Context context) {
        // With no listener there is nowhere to report, so the request only logs and stops.
        if (listener == null) {
            FSLogcat.e("YL_AD_KS:", "listener can not be null");
            return;
        }
        // Probing the class first turns a missing kwad SDK into error 1004 here, instead of a
        // NoClassDefFoundError at KsAdSDK.getLoadManager.
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
        } catch (ClassNotFoundException e) {
            listener.onError(entity.getAlli(), entity, 1004, "has no ks sdk");
            return;
        }

        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        this.entity = entity;
        try {
            // A psid of "12345" becomes 12345L; a non-numeric one such as "abc" throws
            // NumberFormatException, which the catch below reports as error 1004.
            long sid = Long.parseLong(bottom.getPsid());
            loadManager.loadSplashScreenAd(new KsScene.Builder(sid).adNum(1).build(),
                    new KsLoadManager.SplashScreenAdListener() {

                        @Override
                        public void onError(int i, String s) {
                            // The SDK's code and message go into the error text, so code 3 with
                            // message "x" gives "code:3  msg:x", with two spaces.
                            listener.onError(entity.getAlli(), entity, 1004, "code:" + i + "  msg:" + s);
                        }

                        @Override
                        public void onRequestResult(int i) {

                        }

                        @Override
                        public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                            Activity activity = YLUIUtil.getActivityByContext(context);

                            final KsSplashScreenAd.SplashScreenAdInteractionListener interaction = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    listener.onClick(entity.getAlli(), false, entity);
                                }

                                @Override
                                public void onAdShowEnd() {
                                    listener.onTimeOver(entity.getAlli(), false, entity);
                                }

                                @Override
                                public void onAdShowError(int i, String s) {
                                    listener.onRenderError(entity.getAlli(), entity, 1004, "code:" + i + "  msg:" + s);
                                }

                                @Override
                                public void onAdShowStart() {
                                    listener.onShow(entity.getAlli(), false, entity);
                                }

                                @Override
                                public void onSkippedAd() {
                                    listener.onSkip(entity.getAlli(), false, entity);
                                }
                            };

                            if (activity instanceof FragmentActivity) {
                                fragment = ksSplashScreenAd.getFragment(interaction);
                            } else {
                                view = ksSplashScreenAd.getView(context, interaction);
                            }
                            // onSuccess means the ad is held; nothing is shown until the caller
                            // hands a container to onRender.
                            listener.onSuccess(entity.getAlli(), false, entity);
                        }
                    });
        } catch (Exception e) {
            listener.onError(entity.getAlli(), entity, 1004, "sid 配置错误");
        }
    }

    @Override
    public void onRender(AdBottom bottom, ViewGroup container, YLInnerAdListener listener) {
        if (container == null) {
            return;
        }
        // The container's own context must be a FragmentActivity, and the container must carry an
        // id that this activity's fragment manager can find. commitAllowingStateLoss avoids the
        // exception a plain commit throws after the activity has saved its state.
        if (fragment != null && container.getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) container.getContext();
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), fragment)
                    .commitAllowingStateLoss();
        } else if (view != null) {
            // A View takes only one parent, so a view placed by an earlier onRender is detached
            // first; otherwise addView would throw IllegalStateException.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeViewInLayout(view);
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Reached when nothing loaded, or when a fragment loaded but the container's context
            // is not a FragmentActivity. If request never ran, a new YLAdEntity stands in for the
            // missing one.
            listener.onRenderError(bottom.getAlli(), entity != null ? entity : new YLAdEntity(), 9999, "activity must be FragmentActivity");
        }
    }

    @Override
    public void onResume(AdBottom bottom) {

    }

    @Override
    public void onPause(AdBottom bottom) {

    }

    @Override
    public void onDestroy(AdBottom bottom) {
        // The fragment is removed only while it is attached to a manager. Both fields are cleared
        // regardless, so a later onRender reaches the render-error branch.
        if (fragment != null) {
            if (fragment.getFragmentManager() != null) {
                fragment.getFragmentManager().beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss();
            }
            fragment = null;
        }
        view = null;
    }
}
