/*
 * Serializable value event holding one code string; equality, hash and text form depend only on
 * that code.
 */
package f.b.a.event;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AccountAuthEvent implements Serializable {
    public final String code;

    /**
     * The no-argument form stores an empty code, so such instances all equal one another.
     */
    public AccountAuthEvent() {
        this.code = "";
    }

    /**
     * No null check here; with a null code hashCode returns 0 and equals matches only another null
     * code.
     */
    public AccountAuthEvent(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof AccountAuthEvent) {
                AccountAuthEvent other = (AccountAuthEvent) obj;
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
        StringBuilder sb = new StringBuilder("AccountAuthEvent(code=");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }
}
