/*
 * Click handler for a cell's button: it drops clicks that the owning adapter's throttle rejects,
 * then passes the cell data's btnclick object and the adapter's context to
 * StatusBarUtil.handleJsonMethod.
 */
package app.game;

import android.view.View;

import org.json.JSONObject;

import common.util.AppUtils;

public class CellButtonClickListener implements View.OnClickListener {
    public final GameItemAdapter cell;
    public final JSONObject data;

    @Override
    public void onClick(View view) {
        if (cell.clickFilter.isThrottled(view)) {
            return;
        }
        JSONObject clickData = AppUtils.getJsonObject(data, "btnclick");
        StatusBarUtil.handleJsonMethod(cell.context, clickData);
    }

    public CellButtonClickListener(GameItemAdapter cell, JSONObject data) {
        this.cell = cell;
        this.data = data;
    }
}
