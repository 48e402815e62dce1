/*
 * Supplies one string extra from the PhoneLoginActivity launch intent for a lazy property: index 0
 * returns extra_title as is (null if absent), index 1 returns extra_wx_userinfo or an empty string
 * when absent.
 */
package cn.syvavan.kuwanapp.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtraLoader extends Lambda<String> implements Function0<String> {
    public final int index;
    public final Object activity;

    @Override
    public final String invoke() {
        String extra;
        if (this.index != 0) {
            if (this.index != 1) {
                throw null;
            } else {
                extra = ((PhoneLoginActivity) this.activity).getIntent().getStringExtra("extra_wx_userinfo");
                return extra == null ? "" : extra;
            }
        } else {
            extra = ((PhoneLoginActivity) this.activity).getIntent().getStringExtra("extra_title");
            return extra;
        }
    }

    /**
     * The argument 0 passed to super is the function's arity, matching the no-argument invoke of
     * Function0.
     */
    public ExtraLoader(int index, Object activity) {
        super(0);
        this.index = index;
        this.activity = activity;
    }
}
