/*
 * Shows the app update dialog for a VersionBean. An update value of 0 shows nothing. A value of 2
 * gives a dialog that cannot be cancelled and has an invisible close view; any other non-zero
 * value gives a cancellable one. The dialog opens with the operate forms visible and the loading
 * and second button rows gone. It fills in the version, title and content, then connects bt2 to an
 * UpdateClickListener and tv_operate to an InstallClickListener. Both listeners share one
 * UpdateState taken from the activity.
 */
package app.bootstrap.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import ui.base.BindingAdapters;
import app.jsbridge.DialogHelper;
import app.ui.toast.InstallClickListener;
import app.ui.toast.UpdateClickListener;
import app.ui.toast.UpdateState;
import app.dialog.FindViewDialog;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.other.VersionBean;
import cn.syvavan.kuwanapp.home.MainActivity;

import com.tendcloud.dot.DotOnclickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VersionUpdateHandler extends Lambda<Unit> implements Function1<VersionBean, Unit> {
    public final MainActivity owner;

    public VersionUpdateHandler(MainActivity owner) {
        super(1);
        this.owner = owner;
    }

    public Unit invoke(VersionBean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The same UpdateState object goes to both click listeners below.
        UpdateState updateState = (UpdateState) owner.deviceHelper.getValue();
        MainActivity activity = owner;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(it, "updateVersionBean");

        if(it.getUpdate() != 0) {
            // true ^ x is logical not: an update of 2 gives cancelable false, and 1 or any other
            // non-zero value gives true.
            final boolean cancelable = true ^ (it.getUpdate() == 2);
            // Mask 244 (binary 11110100) leaves bits 0, 1 and 3 clear. Context, layout and
            // cancelable are taken as passed and the rest use their defaults. In
            // ReceiveCoinHandler, mask 252 defaults cancelable too.
            FindViewDialog mDialog = DialogHelper.buildDialog$default(DialogHelper.instance, activity, R.layout.dialog_force_update_apk, null, cancelable, false, 0, 0, 0, 244);
            if(mDialog != null) {
                TextView tv_title_dialog = (TextView) mDialog.findView(R.id.tv_title);
                TextView tv_content_dialog = (TextView) mDialog.findView(R.id.tv_content);
                LinearLayout ll_operate_forms = (LinearLayout) mDialog.findView(R.id.ll_operate);
                LinearLayout ll_operate_buttons = (LinearLayout) mDialog.findView(R.id.ll_operate2);
                ViewGroup ll_loading = (ViewGroup) mDialog.findView(R.id.ll_loading);

                TextView bt_dialog2 = (TextView) mDialog.findView(R.id.bt2);
                TextView tv_operate_button = (TextView) mDialog.findView(R.id.tv_operate);
                TextView tv_progress_bar = (TextView) mDialog.findView(R.id.tv_progress);
                TextView tv_version_name = (TextView) mDialog.findView(R.id.tv_version_name);
                TextView iv_close = (TextView) mDialog.findView(R.id.iv_close);
                // progress is looked up with an id from the com.draralio.sdk.ui R class, not the
                // app's own R.
                ProgressBar progress = (ProgressBar) mDialog.findView(com.draralio.sdk.ui.R.id.progress);

                // The initial state: forms shown, loading and second button row hidden. These
                // views, the progress bar and tv_progress are all handed to UpdateClickListener.
                if (ll_operate_forms != null) ll_operate_forms.setVisibility(View.VISIBLE);
                if (ll_loading != null) ll_loading.setVisibility(View.GONE);
                if (ll_operate_buttons != null) ll_operate_buttons.setVisibility(View.GONE);
                // The version is wrapped in full-width parentheses; for example, 2.1 shows as
                // （2.1）.
                if (tv_version_name != null) tv_version_name.setText("（" + it.getVersionNum() + "）");
                if (tv_title_dialog != null) tv_title_dialog.setText(it.getTitle());
                if (tv_content_dialog != null) tv_content_dialog.setText(it.getContent());
                // For an update of 2 the close view becomes INVISIBLE, keeping its space. The
                // dismiss listener set next stays attached, but an invisible view gets no taps.
                if (iv_close != null) ViewKt.setInvisible(iv_close, it.getUpdate() == 2);

                if (iv_close != null) iv_close.setOnClickListener(DotOnclickListener.getDotOnclickListener(new DismissClickListener(mDialog)));

                // bt2 receives the dialog and the layout and progress views. The install button
                // below receives only the state, the bean and the activity.
                if (bt_dialog2 != null) BindingAdapters.setOnSingleClickListener(bt_dialog2, new UpdateClickListener(mDialog, ll_operate_forms, ll_loading, ll_operate_buttons, progress, tv_progress_bar, updateState, it, activity), 1L);

                if (tv_operate_button != null) BindingAdapters.setOnSingleClickListener(tv_operate_button, new InstallClickListener(updateState, it, activity), 1L);

                // The dialog is shown even when some views were not found; each missing view only
                // skips its own setup.
                mDialog.show();
            }
        }

        return Unit.INSTANCE;
    }
}
