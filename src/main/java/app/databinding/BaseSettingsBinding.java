package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the settings layout binding: the clear-cache row, the cache size, logout, the two
 * protocol links and the version name. This layout declares no variables.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlClearCache;
    @NonNull
    public final TextView tvCache;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvPrivacyProtocol;
    @NonNull
    public final TextView tvUserProtocol;
    @NonNull
    public final TextView tvVersionName;

    public BaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlClearCache, TextView tvCache, TextView tvLogout,
            TextView tvPrivacyProtocol, TextView tvUserProtocol, TextView tvVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlClearCache = rlClearCache;
        this.tvCache = tvCache;
        this.tvLogout = tvLogout;
        this.tvPrivacyProtocol = tvPrivacyProtocol;
        this.tvUserProtocol = tvUserProtocol;
        this.tvVersionName = tvVersionName;
    }
}
