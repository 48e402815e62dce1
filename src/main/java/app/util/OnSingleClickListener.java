/*
 * Callback that receives the clicked View through onSingleClick.
 */
package app.util;

import android.view.View;

public interface OnSingleClickListener {
    void onSingleClick(View v);
}
