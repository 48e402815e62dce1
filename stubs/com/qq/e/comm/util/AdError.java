// Stand-in for the Tencent GDT ad SDK (not served here): only the members this app calls.
package com.qq.e.comm.util;

/** Why an ad could not be delivered. */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
