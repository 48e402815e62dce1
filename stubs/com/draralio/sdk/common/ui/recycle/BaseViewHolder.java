// Stand-in for the short-video SDK's list holder base (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.ui.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        initView();
    }

    public abstract void initView();

    public abstract void onBindViewHolder(T data, List payLoads);
}
