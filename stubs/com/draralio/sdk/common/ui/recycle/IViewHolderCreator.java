// Stand-in for the short-video SDK's holder factory (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.ui.recycle;

import android.content.Context;
import android.view.ViewGroup;

public interface IViewHolderCreator<T> {
    BaseViewHolder<T> createViewHolder(Context context, ViewGroup parent, int viewType);
}
