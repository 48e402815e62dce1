/*
 * Tests CommonWebviewActivity: it loads the extra_link URL with the packagename header, shows the
 * page title in tv_title when extra_show_title is set, and lets Back step through the WebView
 * history before it finishes the activity. The title is fed in by calling the WebChromeClient's
 * onReceivedTitle directly, since no real page loads.
 */
package cn.syvavan.kuwanapp.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import cn.syvavan.kuwanapp.R;
import server.StandInServer;
import start.StartApp;

// The web page screen: its link loaded with the packagename header, the page title shown, Back walks the page history
// before it closes.
@RunWith(StartApp.Runner.class)
public class CommonWebviewActivityTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void theWebPageShowsItsTitleAndBackWalksItsHistory() {
        CommonWebviewActivity page = Robolectric.buildActivity(CommonWebviewActivity.class, new Intent()
                .putExtra("extra_link", "https://app.example/h5/invite.html").putExtra("extra_show_title", true)).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        assertEquals("https://app.example/h5/invite.html", web.getLastLoadedUrl());
        assertEquals(page.getPackageName(), web.getLastAdditionalHttpHeaders().get("packagename"));
        // The screen must copy the title it receives into its title bar.
        web.getWebChromeClient().onReceivedTitle(webView, "邀请好友");
        assertEquals("邀请好友", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // Two history entries make the WebView able to go back, so the first Back must call goBack
        // instead of finishing.
        web.pushEntryToHistory("https://app.example/h5/invite.html");
        web.pushEntryToHistory("https://app.example/h5/page2.html");
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // After one goBack there is no earlier entry left, so this Back finishes the screen.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
