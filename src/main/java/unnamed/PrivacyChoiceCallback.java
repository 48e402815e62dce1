package unnamed;

import cn.syvavan.kuwanapp.AppApplication;
import cn.syvavan.kuwanapp.user.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What LoginActivity does after the privacy choice: 1 (agree) starts the SDKs that wait for consent and loads the
 * home tabs; 0 (disagree) leaves.
 */
public final class PrivacyChoiceCallback extends Lambda<Unit> implements Function0<Unit> {
    public final int choice;
    public final LoginActivity activity;

    public PrivacyChoiceCallback(int choice, LoginActivity activity) {
        super(0);
        this.choice = choice;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (choice == 1) {
            ((AppApplication) activity.getApplication()).initSdks();
            activity.getMainViewModel().homeTab();
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
