/*
 * Binds one related video into a grid cell, showing its image with 5dp rounded corners and its
 * title.
 */
package com.draralio.sdk.ui.little.relate;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draralio.sdk.common.ui.recycle.BaseViewHolder;
import com.draralio.sdk.common.util.FSScreen;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.ui.R;
import com.draralio.sdk.uibase.util.ImageLoader;

import java.util.List;

public class RelateItemViewHolder extends BaseViewHolder {

    private ImageView imageView;
    private TextView titleView;


    public RelateItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.yl_item_relate);
    }

    @Override
    public void onBindViewHolder(Object data, List payLoads) {
        bind((MediaInfo) data, payLoads);
    }

    /**
     * A null item leaves the cell unchanged; a missing image skips only the image load, and the
     * title is still set.
     */
    public void bind(MediaInfo data, List<MediaInfo> payLoads) {
        if (data == null) {
            return;
        }
        if (data.getImage() != null) {
            ImageLoader.loadRound(imageView, data.getImage(), FSScreen.dip2px(5));
        }
        titleView.setText(data.getTitle());
    }

    @Override
    public void initView() {
        imageView = itemView.findViewById(R.id.img_relate_item);
        titleView = itemView.findViewById(R.id.item_relate_title);
        // Half the screen width after a 10dp gap, with a height 1.46 times that: a 1080px screen
        // at density 3 gives width 525 and height 766, the fraction being dropped by the int cast.
        int width = (FSScreen.getScreenWidth() - FSScreen.dip2px(10)) / 2;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 1.46);
        imageView.setLayoutParams(layoutParams);
    }


}
