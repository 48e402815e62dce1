// Stand-in for the short-video SDK's ad adapter base (ad SDK not served here): only the members this app calls.
package com.draralio.sdk.ksadlib.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.draralio.sdk.ylad.YLInnerAdListener;
import com.draralio.sdk.ylad.constant.YLAdConstants;
import com.draralio.sdk.ylad.entity.AdBottom;
import com.draralio.sdk.ylad.entity.YLAdEntity;

public abstract class YLAdAdapter {
    public abstract void request(YLInnerAdListener listener, AdBottom bottom, YLAdEntity entity, YLAdConstants.AdName name, Context context);

    public abstract void onRender(AdBottom bottom, ViewGroup container, YLInnerAdListener listener);

    public abstract void onResume(AdBottom bottom);

    public abstract void onPause(AdBottom bottom);

    public abstract void onDestroy(AdBottom bottom);
}
