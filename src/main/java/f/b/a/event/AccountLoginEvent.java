/*
 * Serializable event carrying one code string, compared, hashed and printed by that code alone, so
 * events with equal codes are equal.
 */
package f.b.a.event;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 登录事件 event
 */
public final class AccountLoginEvent implements Serializable {
    public final String code;

    /**
     * Defaults the code to an empty string rather than null.
     */
    public AccountLoginEvent() {
        this.code = "";
    }

    public AccountLoginEvent(String code) {
        this.code = code;
    }

    /**
     * Identical references short-circuit to true; any other object must be an AccountLoginEvent
     * with an equal code, where two null codes also count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof AccountLoginEvent) {
                AccountLoginEvent other = (AccountLoginEvent) obj;
                if (Intrinsics.areEqual(this.code, other.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String it = this.code;
        return it != null ? it.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AccountLoginEvent(code=");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }
}
