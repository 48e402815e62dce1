// Stand-in for the short-video SDK's loading/empty view (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.uibase.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingView extends TextView {
    public enum Type {
        LOADING, NONET, NODATA
    }

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void show(Type type) {
        setText(type == Type.NONET ? "网络异常" : type == Type.NODATA ? "暂无数据" : "加载中");
        setVisibility(VISIBLE);
    }
}
