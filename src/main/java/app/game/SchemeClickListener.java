/*
 * Click listener that hands one fixed scheme URL to StatusBarUtil.handleSchemeUrl, using the
 * owning adapter's context.
 */
package app.game;

import android.view.View;

public class SchemeClickListener implements View.OnClickListener{

    public final ClassListAdapter owner;
    public final String url;

    public SchemeClickListener(ClassListAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Taps that the owner's checker marks as too fast are dropped.
        if(owner.clickChecker.isFastClick(v))
            return;

        StatusBarUtil.handleSchemeUrl(owner.context, url);
    }
}
