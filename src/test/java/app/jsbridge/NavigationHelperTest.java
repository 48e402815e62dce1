/*
 * Checks where NavigationHelper.openUrl sends each kind of link, by reading the next activity
 * started from a bare Activity. Web links open CommonWebviewActivity. KU_WAN_PAGE_INDEX links pick
 * a tab of MainActivity from the static homeTabs list, which the test fills first. Named page
 * links open their own screens. A link that matches nothing starts nothing. openAdWall appends the
 * given id to AD_WALL_URL.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;
import start.StartApp;

// openUrl: web links in the web screen, KU_WAN_PAGE_INDEX/?Page=n on the main screen's n-th tab, the menu links on
// their screens; openAdWall on the game's offer page.
@RunWith(StartApp.Runner.class)
public class NavigationHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns null when openUrl started no activity, which is how the tests below detect an
     * ignored link.
     */
    private Intent open(String url) {
        NavigationHelper.openUrl(activity, url);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachLinkOpensItsScreen() {
        // The tab list must be set before any KU_WAN_PAGE_INDEX link, since the page number is
        // resolved against it.
        NavigationHelper.homeTabs = new Gson().fromJson("[{\"subTitle\":\"home_page\"},{\"subTitle\":\"earn\"}]",
                new TypeToken<List<RespHomeTabBean>>() {}.getType());
        Intent web = open("https://app.example/h5/task.html");
        assertEquals("cn.syvavan.kuwanapp.common.activity.CommonWebviewActivity", web.getComponent().getClassName());
        assertEquals("https://app.example/h5/task.html", web.getStringExtra("extra_link"));

        // Page numbers count from 1: Page=2 picks the second entry, "earn".
        Intent tab = open("KU_WAN_PAGE_INDEX/?Page=2");
        assertEquals(NavigationHelper.MAIN_ACTIVITY, tab.getComponent().getClassName());
        assertEquals("earn", tab.getStringExtra("extra_index"));
        // There is no third tab, so Page=3 starts nothing.
        assertNull(open("KU_WAN_PAGE_INDEX/?Page=3"));

        assertEquals("cn.syvavan.kuwanapp.my.activity.SettingActivity", open("KU_WAN_PAGE_SETTING").getComponent().getClassName());
        assertEquals("cn.syvavan.kuwanapp.my.activity.MySmallGameActivity", open("KU_WAN_PAGE_SMALL_GAME").getComponent().getClassName());
        assertNull(open("KU_WAN_PAGE_UNKNOWN"));

        NavigationHelper.openAdWall(activity, "1001");
        Intent wall = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationHelper.AD_WALL_URL + "1001", wall.getStringExtra("extra_link"));
    }
}
