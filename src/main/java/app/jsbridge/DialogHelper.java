/*
 * Builds a FindViewDialog from a layout and sets its window position, animation, size and cancel
 * behaviour, returning null unless the context is an Activity that is not finishing.
 * buildDialog$default first works out from the mask bits which arguments keep their defaults. It
 * then inflates the layout through a ViewCache, installs the root view as the dialog content and
 * hands the cache to the dialog's DialogWindowHelper. Window gravity, animation and layout params
 * come next, and the cancel and dismiss settings come last.
 */
package app.jsbridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.syvavan.kuwanapp.R;

import com.tendcloud.dot.DotOnclickListener;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.dialog.DialogWindowHelper;
import app.dialog.FindViewDialog;
import app.dialog.ViewCache;
import app.util.PreferenceDelegate;

public final class DialogHelper {
    /**
     * Created with the key is_agree_privacy and a default of Boolean.FALSE.
     */
    public static final PreferenceDelegate agreePrivacyPref = new PreferenceDelegate("is_agree_privacy", Boolean.FALSE);
    public static final DialogHelper instance = new DialogHelper();
    /**
     * Holds one property reference named isAgreePrivacy, in the same form the login handlers pass
     * as the first argument of a preference property's setValue.
     */
    public static final kotlin.reflect.KProperty[] properties = {new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogHelper.class), "isAgreePrivacy", "isAgreePrivacy()Z")};

    // Each set bit of mask means the matching argument keeps its default value.
    public static FindViewDialog buildDialog$default(DialogHelper helper, Context context, int layoutId,
            DialogInterface.OnDismissListener listener, boolean cancelable, boolean fromBottom, int animStyle,
            int width, int height, int mask) {
        // Worked example: mask 0x0A sets bits 2 and 8, so the layout falls back to dialog_common
        // and cancelable becomes true, while every other argument is used as passed. Bit 1 is
        // never tested, so context always comes from the caller.
        if ((mask & 2) != 0) {
            layoutId = R.layout.dialog_common;
        }
        // Bit 4 is not applied here; it decides at the end whether the passed dismiss listener is
        // attached.
        int listenerMask = mask & 4;
        if ((mask & 8) != 0) {
            cancelable = true;
        }
        if ((mask & 0x10) != 0) {
            fromBottom = false;
        }
        if ((mask & 0x20) != 0) {
            animStyle = 0;
        }
        if ((mask & 0x40) != 0) {
            width = 0;
        }
        if ((mask & 0x80) != 0) {
            height = 0;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        FindViewDialog dialog;
        // For any Context that is not an Activity, or for an Activity that is finishing, no dialog
        // is built and null is returned.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "mContext");
            SparseArray textArrays = new SparseArray<>();
            SparseArray clickArrays = new SparseArray<>();
            int bottomAnim;
            int gravity;
            // A bottom dialog sits at the bottom with the bottom animation. Any other dialog is
            // centred.
            if (fromBottom) {
                bottomAnim = fromBottom ? R.style.dialog_form_bottm_anim : 0;
                gravity = Gravity.BOTTOM;
            } else {
                gravity = Gravity.CENTER;
                bottomAnim = 0;
            }
            // Without an explicit size the dialog fills the width and wraps its height.
            if (width == 0 || height == 0) {
                height = -2;
                width = -1;
            }
            // A style of zero or below falls back to the bottom animation. For a centred dialog
            // that is 0, and a 0 style leaves the window animation unset further down.
            if (animStyle <= 0) {
                animStyle = bottomAnim;
            }
            dialog = new FindViewDialog(context, R.style.dialog);
            DialogWindowHelper alert = dialog.helper;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alert, "mAlert");
            ViewCache viewHelper;
            // A layoutId of 0 gets here only when mask bit 2 is clear and the caller passed 0. It
            // leaves viewHelper null, and the next check throws IllegalArgumentException.
            if (layoutId != 0) {
                viewHelper = new ViewCache(context, layoutId);
            } else {
                viewHelper = null;
            }
            if (viewHelper == null) {
                throw new IllegalArgumentException("\u8bf7\u8bbe\u7f6e\u5e03\u5c40setContentView");
            }
            Dialog alertDialog = alert.dialog;
            View contentView = viewHelper.rootView;
            // A cache with no root view fails with a NullPointerException before any content is
            // set.
            if (contentView == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            alertDialog.setContentView(contentView);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
            alert.viewFinder = viewHelper;
            int textCount = textArrays.size();
            for (int index = 0; index < textCount; index++) {
                int keyAt = textArrays.keyAt(index);
                Object value = textArrays.valueAt(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "textArrays.valueAt(i)");
                CharSequence sequence = (CharSequence) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "charSequence");
                TextView view = (TextView) viewHelper.findView(keyAt);
                if (view != null) {
                    view.setText(sequence);
                }
            }
            int clickCount = clickArrays.size();
            for (int index = 0; index < clickCount; index++) {
                int keyAt = clickArrays.keyAt(index);
                Object value = clickArrays.valueAt(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "clickArrays.valueAt(i)");
                View.OnClickListener clickListener = (View.OnClickListener) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "onClickListener");
                View view = viewHelper.findView(keyAt);
                if (view != null) {
                    view.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));
                }
            }
            Window window = alert.window;
            window.setGravity(gravity);
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            // Changes to the returned LayoutParams take effect only once they are passed back
            // through setAttributes.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = width;
            attributes.height = height;
            window.setAttributes(attributes);
            // Defaults are set, the cancel listener cleared and the dismiss listener attached
            // first. The last two calls then make both back-press and outside-touch follow
            // cancelable.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(null);
            // When mask bit 4 is set, the passed listener is ignored and no dismiss listener is
            // attached.
            dialog.setOnDismissListener(listenerMask != 0 ? null : listener);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        } else {
            dialog = null;
        }
        return dialog;
    }
}
