/*
 * Shows the videos related to one video in a two-column grid and opens the little-video player on
 * the one tapped. onViewCreated builds the grid first and then requests the related list, so the
 * adapter exists before the response calls notifyDataSetChange. The response refills mediaList in
 * place, the same list given to the adapter. A tap rotates that list to start at the tapped item,
 * starts YLLittleVideoActivity with it and reports the play against the source video.
 */
package com.draralio.sdk.ui.little.relate;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tendcloud.dot.DotOnclickListener;
import com.draralio.sdk.common.ui.dialog.BaseDialog;
import com.draralio.sdk.common.ui.inter.OnItemClickListener;
import com.draralio.sdk.common.ui.recycle.BaseViewHolder;
import com.draralio.sdk.common.ui.recycle.IViewHolderCreator;
import com.draralio.sdk.common.ui.recycle.YLRecycleAdapter;
import com.draralio.sdk.common.util.ToastUtil;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.MediaList;
import com.draralio.sdk.data.net.YLCallBack;
import com.draralio.sdk.data.net.request.IYLDataRequest;
import com.draralio.sdk.reprotlib.ReporterEngine;
import com.draralio.sdk.reprotlib.body.UserEvent;
import com.draralio.sdk.ui.R;
import com.draralio.sdk.ui.little.LittlePageConfig;
import com.draralio.sdk.ui.little.YLLittleType;
import com.draralio.sdk.ui.little.YLLittleVideoActivity;

import java.util.ArrayList;
import java.util.List;

public class RelateDialog extends BaseDialog {

    /**
     * Called from dismiss before the dialog itself is closed.
     */
    private DialogInterface.OnDismissListener dismissListener;

    private final List<MediaInfo> mediaList = new ArrayList<>();
    /**
     * Source video: its related list is fetched, and it is reported as the origin of each play.
     */
    private String videoId;

    public RelateDialog(@NonNull Context context, String videoId) {
        super(context);
        this.videoId = videoId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.layout_relate_fragment, null);
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
        super.dismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
        initViews(contentView);
        loadRelateVideos(videoId);
    }

    public YLRecycleAdapter<MediaInfo> adapter;

    /**
     * The close icon goes through dismiss, so the dismiss listener fires for it too.
     */
    private void initViews(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_view);
        ImageView imgClose = contentView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        recyclerView.setAdapter(adapter = new YLRecycleAdapter<MediaInfo>()
                .itemCreator(new IViewHolderCreator<MediaInfo>() {
                    @Override
                    public BaseViewHolder<MediaInfo> createViewHolder(Context context, ViewGroup parent, int viewType) {
                        return new RelateItemViewHolder(context, parent);
                    }
                }).clickListener(new OnItemClickListener<MediaInfo>() {
                    @Override
                    public void onClick(View view, int position, MediaInfo data) {
                        if (data == null) {
                            return;
                        }
                        playAt(position, data);
                    }
                }));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter gets the same list object that loadRelateVideos later clears and refills
        // rather than replaces.
        adapter.setDataList(mediaList);
    }


    // plays the list starting at the clicked item, followed by the items before it
    private void playAt(int position, MediaInfo mediaInfo) {
        if (mediaList.isEmpty() || getContext() == null) return;
        // Clamps the tapped index into range, e.g. 7 in a 5-item list becomes 4, so both subList
        // calls stay within bounds.
        position = position < 0 ? 0 : position;
        position = position > (mediaList.size() - 1) ? (mediaList.size() - 1) : position;

        // Rotation: with 5 items and position 3 the order becomes 3, 4, 0, 1, 2, so every related
        // video stays reachable from the player.
        ArrayList<MediaInfo> subList = new ArrayList<>();
        subList.addAll(mediaList.subList(position, mediaList.size()));
        subList.addAll(mediaList.subList(0, position));

        // The relate page is opened with ads turned off and this rotated list as its data.
        LittlePageConfig config = new LittlePageConfig()
                .setLittleType(YLLittleType.RELATE)
                .setAdEnable(false)
                .setMediaList(subList);

        YLLittleVideoActivity.start(getContext(), config);
        if (mediaInfo != null) {
            ReporterEngine.instance().reportRelateEvent(UserEvent.REC_PLAY, mediaInfo.getVideo_id(), videoId);
        }
    }

    private void loadRelateVideos(String videoId) {
        // Without a source id no request is made and the grid stays empty.
        if (TextUtils.isEmpty(videoId)) return;
        IYLDataRequest.REQUEST.getRelateVideos(videoId, new YLCallBack<MediaList>() {
            @Override
            public void onSuccess(MediaList data) {
                // Failures and empty bodies show the same toast and keep whatever list is already
                // displayed.
                if (data == null || data.getData() == null) {
                    ToastUtil.show(getContext(), "数据获取失败");
                    return;
                }
                mediaList.clear();
                mediaList.addAll(data.getData());
                adapter.notifyDataSetChange();
            }

            @Override
            public void onError(int code, String msg, String errorMsg) {
                ToastUtil.show(getContext(), "数据获取失败");
            }

        });
    }
}
