/*
 * Click handler for a title row's button: it ignores clicks that the binder's throttle rejects,
 * and otherwise passes the stored btnclick object and context to StatusBarUtil.handleJsonMethod.
 */
package app.game;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public class TitleButtonClickListener implements View.OnClickListener {
    public final JSONObject clickData;
    public final TitleItemBinder binder;
    public final Context context;

    @Override
    public void onClick(View view) {
        if (binder.clickFilter.isThrottled(view)) {
            return;
        }
        StatusBarUtil.handleJsonMethod(context, clickData);
    }

    public TitleButtonClickListener(TitleItemBinder binder, Context context, JSONObject clickData) {
        this.binder = binder;
        this.context = context;
        this.clickData = clickData;
    }
}
