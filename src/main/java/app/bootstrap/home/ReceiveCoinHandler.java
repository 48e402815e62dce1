/*
 * Runs when a coin receipt arrives. It first asks the user view model to reload user info, then
 * builds the receive-coin dialog. The dialog shows the amount and is dismissed by tapping its
 * content area.
 */
package app.bootstrap.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.jsbridge.DialogHelper;
import app.dialog.FindViewDialog;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespGoldReceiveBean;
import cn.syvavan.kuwanapp.home.MainActivity;
import cn.syvavan.kuwanapp.user.UserViewModel;

import com.tendcloud.dot.DotOnclickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiveCoinHandler extends Lambda<Unit> implements Function1<RespGoldReceiveBean, Unit> {
    public final MainActivity owner;

    public ReceiveCoinHandler(MainActivity owner) {
        super(1);
        this.owner = owner;
    }

    public Unit invoke(RespGoldReceiveBean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        UserViewModel userViewModel = (UserViewModel) owner.userViewModel.getValue();
        // The reload is started before the dialog is built, so it happens even when no dialog can
        // be shown.
        userViewModel.userInfo("0");

        DialogHelper dialogHelper = DialogHelper.instance;
        MainActivity host = owner;
        Context context = host.getSelf();
        // The Kotlin default-argument mask 252 (binary 11111100) sets bits 2 to 7. Only context
        // and the layout id are taken as passed; the null, false and 0 values are replaced by the
        // function's defaults.
        FindViewDialog mDialog = DialogHelper.buildDialog$default(dialogHelper, context, R.layout.dialog_receive_coin, null, false, false, 0, 0, 0, 252);
        if(mDialog != null) {
            // Each lookup may return null. A missing ll_content leaves the dialog with no
            // tap-to-dismiss on its content, and a missing tv_gold leaves the amount unset.
            View ll_content = (ViewGroup) mDialog.findView(R.id.ll_content);
            TextView tv_gold = (TextView) mDialog.findView(R.id.tv_gold);

            if (tv_gold != null) {
                tv_gold.setText(it.getAmount());
            }
            if (ll_content != null) {
                // The dismiss listener is wrapped by DotOnclickListener before it is attached.
                ll_content.setOnClickListener(DotOnclickListener.getDotOnclickListener(new DismissClickListener(mDialog)));
            }

            mDialog.show();
        }
        return Unit.INSTANCE;
    }
}
