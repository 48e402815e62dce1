/*
 * Drives CommonWebViewActivity under Robolectric against the local server. Each test builds the
 * activity from one intent extra and reads the web view's last loaded URL. It checks the URL's
 * shape first, then what a bridge URL or a resume does next.
 */
package com.lz.aiwan.littlegame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.utils.LzLittleGameTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;
import start.StartApp;

// The game web page: a url extra is loaded signed; a gid extra asks the server for the game's page; the page's
// ldjsbridge calls reach the plugins (OpenWebView opens another page); pageViewDidAppear() is called on resume.
@RunWith(StartApp.Runner.class)
public class CommonWebViewActivityTest {
    /**
     * Started once for the class, before any activity asks it for a page.
     */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void launch() {
        // Runs before every test, so each activity starts from a freshly launched SDK.
        LzLittleGameTest.launchSdk("10001");
    }

    /**
     * Builds only as far as onCreate. Callers take it further with start and resume, so the URL
     * loaded during create can be checked before resume replaces it.
     */
    private static ActivityController<CommonWebViewActivity> create(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra(key, value);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).create();
    }

    @Test
    public void aGidOpensTheGamesSignedPageAndItsBridgeOpensAnotherPage() throws Exception {
        CommonWebViewActivity activity = create("gid", "1").start().resume().get();
        WebView web = activity.findViewById(R.id.mywebview);
        // The gid path waits for a server answer. It polls up to 50 times at 100 ms each, about 5
        // s, and stops as soon as any URL has been loaded.
        for (int i = 0; i < 50 && shadowOf(web).getLastLoadedUrl() == null; i++) StartApp.Runner.settle(100);
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("/page/gamedetail.html", page.getPath());
        assertEquals("1", page.getQueryParameter("gid"));
        // The signature is checked only by its length of 32 characters.
        assertEquals(32, page.getQueryParameter("keycode").length());

        // Fires the page's bridge call by hand: plugin H5GameBridge, action OpenWebView, and a
        // URL-encoded JSON array whose single argument is itself a percent-encoded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "ldjsbridge://H5GameBridge/OpenWebView/?" + Uri.encode("[\"https%3A%2F%2Fgames.example%2Fpage%2Fgamelist.html\"]"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The started page receives the argument decoded once, as a plain https URL.
        assertEquals("https://games.example/page/gamelist.html", next.getStringExtra("url"));
    }

    @Test
    public void aUrlIsLoadedSignedAndThePageIsToldWhenItAppears() throws Exception {
        // The url extra is passed percent-encoded; the loaded URL below shows it decoded.
        ActivityController<CommonWebViewActivity> controller = create("url", "https%3A%2F%2Fgames.example%2Fpage%2Fgamelist.html");
        WebView web = controller.get().findViewById(R.id.mywebview);
        // Read straight after create, before resume loads the page-appeared script over it.
        String url = shadowOf(web).getLastLoadedUrl();
        // Expects the decoded URL, then t=2&v=202, then more parameters including a keycode. The
        // first argument prints the actual URL if the check fails.
        assertTrue(url, url.startsWith("https://games.example/page/gamelist.html?t=2&v=202&") && url.contains("&keycode="));

        controller.start().resume().visible();
        StartApp.Runner.settle(100);
        // The page is told it appeared through a javascript: URL passed to loadUrl, so it shows up
        // as the last loaded URL.
        assertEquals("javascript:pageViewDidAppear()", shadowOf(web).getLastLoadedUrl());
    }
}
