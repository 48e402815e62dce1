/*
 * Click callback receiving the RecyclerView view holder and its position.
 */
package app.game;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderListener {

    void onItemClick(RecyclerView.ViewHolder viewHolder,int pos);
}
