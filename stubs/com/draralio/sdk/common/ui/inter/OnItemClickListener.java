// Stand-in for the short-video SDK's item click listener (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.ui.inter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onClick(View view, int position, T data);
}
