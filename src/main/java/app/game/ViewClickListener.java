/*
 * Click listener bound to a host and a cell holder; a click only requires host to be non-null.
 */
package app.game;

import android.view.View;

import java.util.Objects;

/**
 * 点击监听
 */
public class ViewClickListener implements View.OnClickListener{

    public final CellViewHolder item;
    public final ItemHost host;

    public ViewClickListener(ItemHost host, CellViewHolder item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Throws NullPointerException when host is null.
        Objects.requireNonNull(host);

    }


}
