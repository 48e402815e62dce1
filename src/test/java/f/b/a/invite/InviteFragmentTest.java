/*
 * Builds the invite fragment in an activity, checks the URL and header of its first load, then
 * calls its web view client's page-finished callback and compares the scripts evaluated after that
 * with five expected localStorage writes. The Scripts shadow collects scripts in one static list
 * shared by all web views. The test clears that list just before the callback, so the comparison
 * counts only what the callback ran.
 */
package f.b.a.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import app.ui.toast.WebViewHelper;
import cn.syvavan.kuwanapp.R;
import server.StandInServer;
import start.StartApp;

// The invite tab loads its link with the packagename header; the loaded page is given the app's version, package, os,
// the stored token and the channel in its localStorage.
@RunWith(StartApp.Runner.class)
@Config(shadows = InviteFragmentTest.Scripts.class)
public class InviteFragmentTest {
    /** Robolectric's web view keeps only the last script it was asked to run: this one keeps them all. */
    @Implements(WebView.class)
    public static class Scripts extends ShadowWebView {
        /**
         * Static, so it collects scripts from every web view and every test; only an explicit
         * clear empties it.
         */
        static final List<String> run = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Only records the script: the callback is never called and the base shadow's
            // last-script record is not updated.
            run.add(script);
        }
    }

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void theInviteTabLoadsItsUrlAndGivesTheLoadedPageTheAppsDetails() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Stored before the fragment exists, so the token script reads tok-7.
        WebViewHelper.tokenPref.setValue(WebViewHelper.properties[0], "tok-7");
        InviteFragment tab = new InviteFragment();
        Bundle args = new Bundle();
        args.putString("extra_url", "https://app.example/h5/invite.html");
        tab.setArguments(args);
        // commitNow runs the fragment up to its view synchronously, so the web view can be looked
        // up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WebView view = tab.getView().findViewById(R.id.webView);
        ShadowWebView web = shadowOf(view);
        assertEquals("https://app.example/h5/invite.html", web.getLastLoadedUrl());
        assertEquals(host.getPackageName(), web.getLastAdditionalHttpHeaders().get("packagename"));

        // Without this, any scripts run during the load itself would sit in front of the expected
        // list, and the comparison is exact and ordered.
        Scripts.run.clear();
        web.getWebViewClient().onPageFinished(view, "https://app.example/h5/invite.html");
        assertEquals(List.of("window.localStorage.setItem(\"appVersion\",\"1.0.0\");",
                "window.localStorage.setItem(\"packageName\",\"" + host.getPackageName() + "\");",
                "window.localStorage.setItem(\"os\",\"1\");",
                "window.localStorage.setItem(\"token\",\"tok-7\");",
                "window.localStorage.setItem(\"channel\",\"official\");"), Scripts.run);
    }
}
