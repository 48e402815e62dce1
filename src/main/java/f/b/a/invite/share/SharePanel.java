/*
 * Builds a bottom dialog listing four share targets and sends a link, with its title, description
 * and image, through the WeChat or QQ SDK the user picks. show fills a list of ShareBean items
 * tagged with their ShareScene ordinal, and the click handler turns that tag back into the scene
 * for share. share can also be called directly; it reads only the constructor's fields and the api
 * objects held by WxApiHolder.
 */
package f.b.a.invite.share;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wechat.NoopShareCallback;
import app.wechat.NoopShareListener;
import app.wechat.ShareScene;
import app.wechat.WxApiHolder;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.other.ShareBean;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The share panel the web pages open: one item per ShareScene (a ShareBean whose type is the
 * scene's ordinal); a tap shares the link to that scene and closes the panel.
 */
public final class SharePanel {
    private final Activity activity;
    private final String title;
    private final String description;
    private final String url;
    private final String imageUrl;

    public SharePanel(Activity activity, String title, String description, String url, String imageUrl) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public void show() {
        List<ShareBean> items = new ArrayList<>();
        // Each item's type is the scene's ordinal, which the click handler maps back through
        // ShareScene.values(), so both must use the same enum.
        items.add(new ShareBean(ShareScene.WX_SESSION.ordinal(), activity.getString(R.string.share_wx_session), R.drawable.ic_share_wx_session));
        items.add(new ShareBean(ShareScene.WX_CIRCLE.ordinal(), activity.getString(R.string.share_wx_circle), R.drawable.ic_share_wx_circle));
        items.add(new ShareBean(ShareScene.QQ.ordinal(), activity.getString(R.string.share_qq), R.drawable.ic_share_qq));
        items.add(new ShareBean(ShareScene.QQ_CIRCLE.ordinal(), activity.getString(R.string.share_qq_circle), R.drawable.ic_share_qq_circle));

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_share, null);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The dialog's window can be null, so the bottom gravity and full width are set only when
        // it exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ShareAdapter adapter = new ShareAdapter(items);
        // The dialog is closed before sharing, so it is already gone when the WeChat or QQ screen
        // opens.
        adapter.onItemClickListener = position -> {
            dialog.dismiss();
            share(ShareScene.values()[items.get(position).getType()]);
        };
        RecyclerView list = view.findViewById(R.id.rv_share);
        // One column per item puts all four targets in a single row.
        list.setLayoutManager(new GridLayoutManager(activity, items.size()));
        list.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void share(ShareScene scene) {
        switch (scene) {
            case WX_SESSION:
            case WX_CIRCLE:
                WXWebpageObject page = new WXWebpageObject();
                page.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(page);
                message.title = title;
                message.description = description;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "share";
                req.message = message;
                // Both WeChat targets build the same webpage message and differ only here: a chat
                // for WX_SESSION, the timeline for WX_CIRCLE.
                req.scene = scene == ShareScene.WX_SESSION ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                WxApiHolder.wxApi.sendReq(req);
                break;
            case QQ:
                Bundle qq = new Bundle();
                qq.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                qq.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                qq.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
                qq.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                qq.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
                // The listener does nothing, so the share result is not reported back.
                WxApiHolder.tencent.shareToQQ(activity, qq, new NoopShareListener());
                break;
            case QQ_CIRCLE:
                Bundle qzone = new Bundle();
                qzone.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
                qzone.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
                qzone.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, description);
                qzone.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
                ArrayList<String> images = new ArrayList<>();
                // The Qzone list gets the image only when there is one, so a missing image sends
                // an empty list rather than a null entry.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    images.add(imageUrl);
                }
                qzone.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
                WxApiHolder.tencent.shareToQzone(activity, qzone, new NoopShareCallback());
                break;
            default:
                break;
        }
    }
}
