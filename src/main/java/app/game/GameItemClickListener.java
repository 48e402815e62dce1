package app.game;

import android.view.View;

/**
 * A click on a game row of a list runs the row's CLICK action, unless it repeats too fast.
 */
public class GameItemClickListener implements View.OnClickListener {
    public final GameListDelegate delegate;
    public final String url;

    public GameItemClickListener(GameListDelegate delegate, String url) {
        this.delegate = delegate;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        if (delegate.clickFilter.isThrottled(view)) {
            return;
        }
        StatusBarUtil.handleSchemeUrl(delegate.context2, url);
    }
}
