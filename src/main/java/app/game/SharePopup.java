/*
 * Builds a full-screen share popup with two share options and reacts to taps on them.
 * loadShareConfig walks shareConfigs and takes default text and image from shareInfo. An entry's
 * cfig object may override those defaults, and the method records each option's visibility,
 * status, description and image. onClick dismisses the popup and rejects a disabled option with a
 * toast. It then checks that the target app package is installed and that storage writes are
 * allowed, and hands a task built from this popup to the shared ThreadPools executor. activity,
 * shareConfigs and shareInfo are public fields that must be set before loadShareConfig or a tap
 * runs.
 */
package app.game;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lz.aiwan.littlegame.R;

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.AppUtils;

public class SharePopup implements View.OnClickListener {
    public View popupView;
    public PopupWindow popupWindow;

    public TextView pyqText,amountText,haoyouText;
    public Activity activity;

    /**
     * Each entry carries type and status, plus an optional cfig object of overrides;
     * loadShareConfig reads them.
     */
    public JSONArray shareConfigs;
    public JSONObject shareConfig;
    /**
     * Holds default stype, dotype, title, des, img and shareurl strings. Every key must be
     * present, or loadShareConfig stops at the first missing one.
     */
    public JSONObject shareInfo;
    public String shareText;

    public String pyqDesc;
    public String pyqImg;

    public String haoyouDesc;
    public String haoyouImg;

    /**
     * 0 makes a tap show a not-open toast, and any other value lets the tap proceed. The active
     * icon is drawn only for exactly 1. Both statuses stay 0 until loadShareConfig sets them.
     */
    public int pyqStatus;
    public int haoyouStatus;


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.weixin_pengyouquan) {

            // Dismissed first, so the popup closes whatever happens below.
            popupWindow.dismiss();

            if(activity != null){

                if (pyqStatus == 0) {
                    AppUtils.showToast(activity, "该功能暂未开通");
                } else {
                    boolean wxInstalled = isAppInstalled(activity, "com.tencent.mm");

                    if (wxInstalled) {
                        //app的targetSDK小于29时，需要已获得write external storage权限
                        if (activity.getApplicationInfo().targetSdkVersion >= 29 || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                            // When the target SDK is below 29 and the permission is missing, the
                            // tap ends here with no toast and no permission request.
                            WechatMomentsTask wechatMomentsTask = new WechatMomentsTask(this);
                            // The task gets this popup as its argument and runs on a pool thread,
                            // not the UI thread.
                            ThreadPools.threadPool.execute(wechatMomentsTask);
                        }
                    }
                    else {
                        AppUtils.showToast(activity, "请先安装微信客户端");
                    }
                }
            }
        }
        else if (v.getId() == R.id.weixin_haoyou) {

            popupWindow.dismiss();

            if (haoyouStatus == 0) {
                AppUtils.showToast(activity, "该功能暂未开通");
            } else {
                boolean wxInstalled = isAppInstalled(activity, "com.tencent.mm");

                if (wxInstalled) {
                    //app的targetSDK小于29时，需要已获得write external storage权限
                    if (activity.getApplicationInfo().targetSdkVersion >= 29 || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                        // Same checks as the other option, ending in a ShareImageTask built from
                        // this popup.
                        ShareImageTask shareImageTask = new ShareImageTask(this);
                        ThreadPools.threadPool.execute(shareImageTask);
                    }

                }else {
                    AppUtils.showToast(activity, "请先安装微信客户端");
                }
            }
        }
    }

    public SharePopup(Context context) {

        popupView = View.inflate(context, R.layout.share_pop, null);
        if (popupWindow == null) {
            // The window fills the screen and is focusable. Clipping is off, so the window may
            // extend past the screen edges, such as under the status bar.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setClippingEnabled(false);
        }

        pyqText = popupView.findViewById(R.id.weixin_pengyouquan);

        haoyouText = popupView.findViewById(R.id.weixin_haoyou);

        amountText = popupView.findViewById(R.id.fenxiangzhuanamt);

    }

    /**
     * Returns the app-specific Pictures directory when the target SDK is 29 or higher. Otherwise
     * it returns the external storage root when storage is mounted, and an empty string if not. A
     * null context also gives an empty string.
     */
    public final String getSharePath(Activity context) {

        if (null != context) {
            //判断app的targetSDK大于等于29时，使用应用内目录
            if(context.getApplicationInfo().targetSdkVersion >= 29){
                return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "";
            }
            else if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
                return Environment.getExternalStorageDirectory().toString();
        }
        return "";
    }

    public final void loadShareConfig() {

        try {
            // An entry lacking type or status returns at once, skipping later entries and the
            // clickable and icon setup below.
            for (int i = 0; i < shareConfigs.length(); i++) {

                JSONObject config = (JSONObject) shareConfigs.get(i);
                if (!(config.has("type") && config.has("status")))
                    return;

                // Defaults are reread for each entry, so one entry's cfig overrides never carry
                // into the next. A missing default key throws and jumps to the catch.
                String stype = shareInfo.getString("stype");
                String dotype = shareInfo.getString("dotype");
                String title = shareInfo.getString("title");
                String des = shareInfo.getString("des");
                String img = shareInfo.getString("img");
                String shareurl = shareInfo.getString("shareurl");
                String type = config.getString("type");

                // Each key found in cfig replaces its default. For example, a cfig holding only
                // des keeps the default img but uses the new des.
                if (config.has("cfig")) {

                    JSONObject cfig = config.getJSONObject("cfig");

                    if (cfig.has("stype"))
                        stype = cfig.getString("stype");
                    if (cfig.has("dotype"))
                        dotype = cfig.getString("dotype");
                    if (cfig.has("title"))
                        title = cfig.getString("title");
                    if (cfig.has("des"))
                        des = cfig.getString("des");
                    if (cfig.has("img"))
                        img = cfig.getString("img");
                    if (cfig.has("shareurl"))
                        shareurl = cfig.getString("shareurl");
                }

                // wx feeds the haoyou option and wxq feeds the pyq option. Any other type is
                // ignored, and a repeated type lets the later entry win.
                if ("wx".equals(type)) {//好友

                    haoyouText.setVisibility(View.VISIBLE);
                    haoyouStatus = config.getInt("status");
                    haoyouDesc = des;
                    haoyouImg = img;
                }

                if ("wxq".equals(type)) {
                    pyqText.setVisibility(View.VISIBLE);
                    pyqStatus = config.getInt("status");
                    pyqDesc = des;
                    pyqImg = img;
                }
            }

            // Reached only after every entry passed the type and status check.
            pyqText.setClickable(true);
            haoyouText.setClickable(true);

            Drawable drawable;
            // Status 1 gets the active icon; any other value gets the alternate icon.
            if (pyqStatus == 1) {
                drawable = activity.getResources().getDrawable(R.mipmap.fl_fx_pyq);
                pyqText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                drawable = activity.getResources().getDrawable(R.mipmap.pyq_h);
                pyqText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }

            if (haoyouStatus == 1) {
                drawable = activity.getResources().getDrawable(R.mipmap.fl_fx_wxhy);
                haoyouText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                drawable = activity.getResources().getDrawable(R.mipmap.wx_h);
                haoyouText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     */
    public final boolean isAppInstalled(Context context, String packageName) {
        // Searches the installed list without regard to case. GET_UNINSTALLED_PACKAGES also lists
        // packages that were removed with their data kept.
        java.util.List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        if (packageInfos == null) {
            return false;
        }

        boolean target = false;
        for (PackageInfo packageInfo : packageInfos) {
            if (packageName.equalsIgnoreCase(packageInfo.packageName)) {
                target = true;
                break;
            }
        }

        // Fallback lookup: getPackageInfo throws NameNotFoundException when the package is absent,
        // which is printed and leaves target false.
        if (!target) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                target = true;
            }
        }
        return target;
    }
}
