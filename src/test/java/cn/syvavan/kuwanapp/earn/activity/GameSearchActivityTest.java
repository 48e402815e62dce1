/*
 * Tests GameSearchActivity against StandInServer. A search records its keyword in the
 * search_key_word config entry, which stores entries newest first, each followed by "$$", with at
 * most 10 kept. It then asks the server for matching games and shows them in place of the history
 * tags. A new activity reads the stored history back into its list. The clear button empties both
 * the list and the stored entry and hides the tag area. Each test blanks the stored entry first,
 * so history from other tests does not leak in.
 */
package cn.syvavan.kuwanapp.earn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;

import app.util.PreferenceDelegate;
import server.StandInServer;
import start.StartApp;

// Game search: a search shows the server's results; history kept newest first, at most 10, hidden when empty, cleared.
@RunWith(StartApp.Runner.class)
public class GameSearchActivityTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }


    /**
     * Types the keyword and presses the search button through the same onSingleClick handler that
     * real clicks use.
     */
    private static void search(GameSearchActivity activity, String text) {
        GameSearchActivity.bindingOf(activity).etKeyword.setText(text);
        activity.onSingleClick(GameSearchActivity.bindingOf(activity).tvSearch);
    }

    @Test
    public void aSearchShowsTheMatchingGames() throws Exception {
        PreferenceDelegate.sharedPreferences.edit().putString("search_key_word", "").commit();
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        assertEquals(View.GONE, GameSearchActivity.bindingOf(activity).llSearchTag.getVisibility()); // no history yet
        search(activity, "捕鱼");
        assertEquals(View.VISIBLE, GameSearchActivity.bindingOf(activity).llSearchTag.getVisibility()); // the first tag, until results come
        // The history tag list already holds the one keyword just searched.
        assertEquals(1, GameSearchActivity.bindingOf(activity).rvTag.getAdapter().getItemCount());
        StartApp.Runner.settle(1500);
        assertTrue(GameSearchActivity.getResultItems(activity).size() > 0);
        assertEquals(GameSearchActivity.getResultItems(activity).size(), activity.getResultAdapter().getItemCount());
        assertTrue(GameSearchActivity.getResultItems(activity).get(0).getTitle().contains("捕鱼"));
        // Once results arrive, the tag area is hidden.
        assertEquals(View.GONE, GameSearchActivity.bindingOf(activity).llSearchTag.getVisibility()); // results hide the tags
    }

    @Test
    public void historyKeepsTheTenNewestFirstAndClears() throws Exception {
        PreferenceDelegate.sharedPreferences.edit().putString("search_key_word", "").commit();
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        // Eleven searches, k0 to k10, against a cap of 10, so the oldest, k0, is dropped.
        for (int i = 0; i <= 10; i++) search(activity, "k" + i);
        search(activity, "k5"); // already kept: not moved
        StartApp.Runner.settle(500);
        // Newest first, with k5 still in its original place and each entry ending in "$$".
        assertEquals("k10$$k9$$k8$$k7$$k6$$k5$$k4$$k3$$k2$$k1$$", PreferenceDelegate.sharedPreferences.getString("search_key_word", ""));

        GameSearchActivity again = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, GameSearchActivity.bindingOf(again).llSearchTag.getVisibility());
        // A fresh activity rebuilds the list from the stored string in the same order.
        assertEquals(Arrays.asList("k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2", "k1"), again.getHistory());
        assertEquals(10, again.getHistoryAdapter().getItemCount());

        // Clearing must empty the adapter and the stored entry, and hide the tag area.
        again.onSingleClick(GameSearchActivity.bindingOf(again).tvClearHistory);
        assertEquals(View.GONE, GameSearchActivity.bindingOf(again).llSearchTag.getVisibility());
        assertEquals("", PreferenceDelegate.sharedPreferences.getString("search_key_word", ""));
        assertEquals(0, again.getHistoryAdapter().getItemCount());
    }
}
