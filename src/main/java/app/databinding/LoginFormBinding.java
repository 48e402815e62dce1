/*
 * Base binding that holds a login layout's views: two EditText fields (etPhone and etCode), the
 * ivClear image, the tvLogin and tvTitle texts, and a CountDownTextView. A subclass constructor
 * supplies all of them after finding them in the layout. No bound variable is declared, so these
 * view fields are all the class offers.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.obsarix.comlib.views.CountDownTextView;

public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final CountDownTextView tvSendCode;

    @NonNull
    public final TextView tvTitle;

    public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCode, EditText etPhone, ImageView ivClear, TextView tvLogin,
            CountDownTextView tvSendCode, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivClear = ivClear;
        this.tvLogin = tvLogin;
        this.tvSendCode = tvSendCode;
        this.tvTitle = tvTitle;
    }

}
