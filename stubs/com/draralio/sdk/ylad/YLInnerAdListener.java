// Stand-in for the short-video SDK's adapter-to-engine ad listener (ad SDK not served here): only the members this app calls.
package com.draralio.sdk.ylad;

import com.draralio.sdk.ylad.entity.YLAdEntity;

public interface YLInnerAdListener {
    void onError(String alli, YLAdEntity entity, int code, String msg);

    void onRenderError(String alli, YLAdEntity entity, int code, String msg);

    void onClick(String alli, boolean isVideo, YLAdEntity entity);

    void onShow(String alli, boolean isVideo, YLAdEntity entity);

    void onSkip(String alli, boolean isVideo, YLAdEntity entity);

    void onTimeOver(String alli, boolean isVideo, YLAdEntity entity);

    void onSuccess(String alli, boolean isVideo, YLAdEntity entity);
}
