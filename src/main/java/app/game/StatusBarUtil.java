/*
 * Static helpers for the status bar and for scheme actions. setStatusBarLightMode maps platform
 * level and ROM to a type code for setStatusBarDarkMode. That method then uses a platform flag or
 * a reflection hook for one of two vendor ROMs. setStatusBarColor2 makes the real bar transparent
 * and paints a view of status-bar height into the decor view, reusing it by id on later calls.
 * handleSchemeUrl URL-decodes a string into a JSON object, and handleJsonMethod starts an activity
 * chosen by its method key.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.activity.ClassDetailActivity;
import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.activity.MyGameActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONObject;

import common.util.AppUtils;
import common.util.ErrorLogger;

public class StatusBarUtil {

    /**
     * 获取状态栏高度
     * @param context context
     * @return 状态栏高度
     */

    public static int getStatusBarHeight(Context context) {

        // Stays 0 when the platform defines no status_bar_height dimen, because getIdentifier then
        // returns 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        // 4.4.4版本的Flyme OS 4上状态栏高度需要加倍
        boolean is_flyme_OS_4 = Build.VERSION.RELEASE.equals("4.4.4") && (
                !TextUtils.isEmpty(Build.VERSION.INCREMENTAL) ? Build.VERSION.INCREMENTAL.contains("Flyme_OS_4") : Build.DISPLAY.contains("Flyme OS 4"));

        // Example: a 25-pixel dimen becomes 50 on a matched build. DISPLAY is checked only when
        // INCREMENTAL is empty.
        if (is_flyme_OS_4) {
            result *= 2;
        }

        return result;
    }

    /**
     * 设置状态栏黑色字体图标，
     * 适配4.4以上版本MIUIV、Flyme和6.0以上版本其他Android
     *
     * @param activity
     * @param type 0:MIUI 1:Flyme 2:android6.0
     */

    public static void setStatusBarDarkMode(Activity activity, int type) {

        // Types 0 and 1 use vendor reflection and type 2 uses the platform flag; any other value
        // changes nothing.
        switch (type) {

            case 0:
                setStatusBarDarkModeMIUIMethod_1(activity);
                break;
            case 1:
                setStatusBarDarkModeFlymeMethod_2(activity);
                break;
            case 2:
                // Below API 23, type 2 does nothing. setSystemUiVisibility replaces all earlier
                // visibility flags with just these two.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                break;
            default:


        }

    }

    /**
     * 设置状态栏黑色字体图标， 适配4.4以上版本MIUIV6。 小米和Flyme设置状态栏字体颜色的方法不一样，这一点需要注意
     */
    private static void setStatusBarDarkModeMIUIMethod_1(Activity activity) {

        // On a ROM without these classes or members the reflection throws, the exception is
        // printed, and the window stays as it was.
        try {

            Window window = activity.getWindow(); //获取window
            Class<? extends Window> clazz = activity.getWindow().getClass();

            // The field is static, so the object passed to getInt is ignored.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // 获取自定义属性
            int EXTRA_FLAG_STATUS_BAR_DARK_MODE = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);

            //参数 int flags, mask
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The dark-mode bit serves as both flags and mask, so only that bit is set and the
            // other extra flags stay untouched.
            method.invoke(window, EXTRA_FLAG_STATUS_BAR_DARK_MODE, EXTRA_FLAG_STATUS_BAR_DARK_MODE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置状态栏黑色字体图标，适配4.4以上版本Flymeui
     *
     * @param activity 当前activity
     */
    private static void setStatusBarDarkModeFlymeMethod_2(Activity activity) {

        // Reads a static bit and the per-window meizuFlags field by reflection, because neither is
        // public. Missing fields throw, and the exception is printed.
        try {

            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");

            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);

            // Static field, so no instance is needed.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);

            // The bit is ORed in, keeping the other flags. setAttributes is needed for the changed
            // parameters to reach the window.
            meizuFlags.setInt(lp, value | bit);
            window.setAttributes(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes the real status bar transparent and shows the given color on a separate view sized to
     * the status bar height. color must be a string that Color.parseColor accepts, such as
     * #FF8800.
     */
    public static void setStatusBarColor2(Activity activity, String color) {

        // The window must draw system bar backgrounds and have translucent status cleared, or
        // setStatusBarColor has no effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeStatusBarView = decorView.findViewById(R.id.statusbarutil_fake_status_bar_view);
        if (fakeStatusBarView != null) {
            // A view hidden earlier is shown again before it is recolored.
            if (fakeStatusBarView.getVisibility() == View.GONE) {
                fakeStatusBarView.setVisibility(View.VISIBLE);
            }
            try {
                // An unparsable string throws IllegalArgumentException, which is logged, and the
                // view keeps its previous background.
                fakeStatusBarView.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                ErrorLogger.logError(e, ErrorLogger.buildMessage("设置颜色异常：color：", color, "    e:"));
            }
        } else {
            View statusBarView = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            statusBarView.setLayoutParams(params);
            try {
                statusBarView.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                ErrorLogger.logError(e, ErrorLogger.buildMessage("设置颜色异常：color：", color, "    e:"));
            }
            // The id lets the next call find and recolor this view instead of adding another.
            statusBarView.setId(R.id.statusbarutil_fake_status_bar_view);
            decorView.addView(statusBarView);
        }
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        // 让内容布局为状态栏预留空间
        int count = contentView.getChildCount();
        // Only direct ViewGroup children get fitsSystemWindows, which pads them so content starts
        // below the status bar.
        for (int i = 0; i < count; i++) {
            View childView = contentView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    /**
     * With use false nothing happens. From API 23, type 2 is always chosen, and on MIUI the window
     * flags are also set. Below API 23, MIUI gets 0 and Flyme gets 1; any other ROM returns
     * without change.
     */
    public static void setStatusBarLightMode(Activity activity, boolean use){

        if(use){

            int type;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(AppUtils.isRom("MIUI")){
                    type = 2;
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                else
                    type = 2;
            }else{
                if(AppUtils.isRom("MIUI")){
                    type = 0;
                }else if(AppUtils.isRom("FLYME")){
                    type = 1;
                }
                else
                    return;
            }

            setStatusBarDarkMode(activity,type);

        }
    }

    public static void handleSchemeUrl(Context context, String url){

        try{
            if(!TextUtils.isEmpty(url) && context != null){

                // URLDecoder.decode without a charset uses the platform default. Example:
                // %7B%22method%22%3A%22OpenMyGame%22%7D decodes to a JSON object that opens
                // MyGameActivity. A string that is not a JSON object throws, and the exception is
                // printed.
                url = URLDecoder.decode(url);
                JSONObject config = new JSONObject(url);
                handleJsonMethod(context, config);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the method string, which defaults to empty, so a missing or unknown method
     * starts nothing.
     */
    public static void handleJsonMethod(Context context,JSONObject config){

        if(config == null || context == null)
            return;

        String method = AppUtils.getJsonString(config,"method","");
        try {
                if("openH5GameWebView".equals(method)){//打开H5小游戏

                // Below API 23 only a toast is shown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    AppUtils.showToast(context, "手机系统版本过低，暂无法体验");
                } else {

                    // config holds a second URL-encoded JSON string, which is decoded and parsed
                    // again. Only its gid, empty by default, is passed on. An empty config returns
                    // silently.
                    String stringConfig = AppUtils.getJsonString(config,"config","");

                    if(TextUtils.isEmpty(stringConfig))
                        return;

                    String realUrl = URLDecoder.decode(stringConfig);
                    JSONObject urlConfig = new JSONObject(realUrl);


                    String gid = AppUtils.getJsonString(urlConfig,"gid","");

                    Intent intent = new Intent();
                    intent.setClass(context, H5GameActivity.class);
                    intent.putExtra("gid", gid);
                    context.startActivity(intent);

                }

            }
            else if("OpenClassList".equals(method)){//分类小游戏

                // Missing class keys become empty strings in the extras.
                String classId = AppUtils.getJsonString(config,"classid","");
                String className = AppUtils.getJsonString(config,"classname","");

                Intent intent = new Intent(context, ClassDetailActivity.class);
                intent.putExtra("classid", classId);
                intent.putExtra("classname", className);
                context.startActivity(intent);

            }
            else if("OpenMyGame".equals(method)){//我的小游戏

                context.startActivity(new Intent(context, MyGameActivity.class));

            }
        }catch (Exception e){
            e.printStackTrace();

            // Failures while parsing config or starting an activity are both printed and logged.
            ErrorLogger.logError(e, new StringBuilder().append("点击异常 e:"));
        }

    }



}
