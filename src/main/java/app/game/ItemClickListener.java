/*
 * Click callback receiving the tapped view and its item position.
 */
package app.game;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int postion);
}
