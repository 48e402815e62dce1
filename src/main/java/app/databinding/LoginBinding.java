/*
 * Declares the login screen binding. The five views passed to the subclass constructor are kept as
 * public final fields, and no data variable is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final LinearLayout llWxLogin;
    @NonNull
    public final TextView tvPhoneLogin;
    @NonNull
    public final TextView tvPrivacyProtocol;
    @NonNull
    public final TextView tvRegisterProtocol;

    /**
     * The order is checkbox, linear layout, then three text views. Swapping the two protocol
     * TextViews would still compile but would put each view in the other's field.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgree, LinearLayout llWxLogin,
            TextView tvPhoneLogin, TextView tvPrivacyProtocol, TextView tvRegisterProtocol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgree = cbAgree;
        this.llWxLogin = llWxLogin;
        this.tvPhoneLogin = tvPhoneLogin;
        this.tvPrivacyProtocol = tvPrivacyProtocol;
        this.tvRegisterProtocol = tvRegisterProtocol;
    }
}
