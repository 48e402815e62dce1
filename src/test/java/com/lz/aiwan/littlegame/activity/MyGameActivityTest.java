package com.lz.aiwan.littlegame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.aiwan.littlegame.utils.LzLittleGameTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.StandInServer;
import start.StartApp;

// My games: the played list 20 a page, the next page when the list is scrolled near its end; the swipe menu's
// delete removes a game here and on the server, and the screen closes when the list is empty.
@RunWith(StartApp.Runner.class)
public class MyGameActivityTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** My games of a user who then played games 1 to games (the last one most recently). */
    private static MyGameActivity open(String user, int games) throws Exception {
        // the server's own copy of its classes (the one outside Robolectric's sandbox)
        Class<?> routes = Class.forName("server.GameRoutes", true, ClassLoader.getSystemClassLoader());
        for (int gid = 1; gid <= games; gid++) routes.getMethod("markPlayed", String.class, String.class).invoke(null, user, "" + gid);
        LzLittleGameTest.launchSdk(user);
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        for (int i = 0; i < 50 && activity.gameList.isEmpty(); i++) StartApp.Runner.settle(100);
        return activity;
    }

    private static View deleteItem(View row) {
        if (row instanceof TextView t && t.getText().toString().equals("删除")) return (View) t.getParent();
        if (row instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            View hit = deleteItem(g.getChildAt(i));
            if (hit != null) return hit;
        }
        return null;
    }

    @Test
    public void twentyAPageAndTheNextOneNearTheEnd() throws Exception {
        MyGameActivity activity = open("paging", 22);
        assertEquals(20, activity.gameList.size());
        assertEquals("22", activity.gameList.get(0).getString("GID"));

        activity.recyclerView.scrollToPosition(19);
        StartApp.Runner.settle(1500);
        assertEquals(22, activity.gameList.size());
        assertEquals("1", activity.gameList.get(21).getString("GID"));
    }

    @Test
    public void deletingRemovesTheGameAndTheLastOneClosesTheScreen() throws Exception {
        MyGameActivity activity = open("deleting", 0); // a new user has played games 3 and 1 (data/games/played.json)
        assertEquals(2, activity.gameList.size());

        deleteItem(activity.recyclerView.findViewHolderForAdapterPosition(0).itemView).performClick();
        StartApp.Runner.settle(500);
        assertEquals(1, activity.gameList.size());
        assertEquals("1", activity.gameList.get(0).getString("GID"));
        assertFalse(activity.isFinishing());

        deleteItem(activity.recyclerView.findViewHolderForAdapterPosition(0).itemView).performClick();
        StartApp.Runner.settle(500);
        assertTrue(activity.isFinishing());
        MyGameActivity again = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        StartApp.Runner.settle(1000);
        assertTrue(again.gameList.isEmpty()); // the server forgot both
    }
}
