/*
 * Checks that WelfareFragment, hosted in a plain FragmentActivity, loads the URL from its
 * extra_url argument and sends the app's package name in the packagename request header.
 */
package app.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import cn.syvavan.kuwanapp.R;
import server.StandInServer;
import start.StartApp;

// The welfare tab loads its link with the packagename header.
@RunWith(StartApp.Runner.class)
public class WelfareFragmentTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void theWelfareTabLoadsItsUrlWithThePackageName() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WelfareFragment tab = new WelfareFragment();
        Bundle args = new Bundle();
        args.putString("extra_url", "https://app.example/h5/welfare.html");
        tab.setArguments(args);
        // commitNow runs the transaction synchronously, so the fragment's view and WebView exist
        // on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowWebView web = shadowOf((WebView) tab.getView().findViewById(R.id.webView));
        assertEquals("https://app.example/h5/welfare.html", web.getLastLoadedUrl());
        assertEquals(host.getPackageName(), web.getLastAdditionalHttpHeaders().get("packagename"));
    }
}
