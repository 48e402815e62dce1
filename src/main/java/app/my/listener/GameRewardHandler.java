/*
 * Shows a receive-coin dialog after a gold reward response. DialogHelper builds the dialog from
 * the dialog_receive_coin layout, and the response's amount is written into its tv_gold text.
 * Tapping the ll_content area dismisses the dialog through a DismissClickListener wrapped by
 * DotOnclickListener.
 */
package app.my.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.jsbridge.DialogHelper;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespGoldReceiveBean;
import cn.syvavan.kuwanapp.my.activity.MySmallGameActivity;

import com.tendcloud.dot.DotOnclickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.dialog.FindViewDialog;

/** 奖励领取 */
public final class GameRewardHandler extends Lambda<Unit> implements Function1<RespGoldReceiveBean, Unit> {

    public final MySmallGameActivity owner;

    /**
     * Shows the receive-coin dialog with the awarded amount. If buildDialog$default returns null, nothing
     * is shown.
     */
    @Override
    public Unit invoke(RespGoldReceiveBean it) {
        final RespGoldReceiveBean bean = it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bean, "it");
        final DialogHelper instance = DialogHelper.instance;
        final FindViewDialog dialog = DialogHelper.buildDialog$default(instance, owner.getSelf(), R.layout.dialog_receive_coin, null, false, false, 0, 0, 0, 252);
        if (dialog != null) {
            // Either view may be absent from the layout, so each is null-checked on its own and
            // the dialog is still shown without it.
            final View contentView = (ViewGroup) dialog.findView(R.id.ll_content);
            final TextView textView = (TextView) dialog.findView(R.id.tv_gold);
            if (textView != null) {
                textView.setText(bean.getAmount());
            }
            if (contentView != null) {
                // The dismiss listener is passed through DotOnclickListener.getDotOnclickListener,
                // and the returned listener is the one set on the view.
                contentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new DismissClickListener(dialog)));
            }
            dialog.show();
        }
        return Unit.INSTANCE;
    }

    public GameRewardHandler(MySmallGameActivity owner) {
        super(1);
        this.owner = owner;
    }
}
