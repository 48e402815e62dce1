/*
 * Integer status codes held as constants: 200 for SUCCESS, 301 for TOKEN_INVALID, and 80000 to
 * 80002 for UNKNOW, UNKNOWN_HOST and TIME_OUT.
 */
package cn.syvavan.kuwanapp.http.status;

public final class ErrorCode {

    public static final int SUCCESS = 200;
    public static final int TOKEN_INVALID = 301;
    public static final int UNKNOW = 80000;
    public static final int UNKNOWN_HOST = 80001;
    public static final int TIME_OUT = 80002;
    public static final ErrorCode INSTANCE = new ErrorCode();

    private ErrorCode() { }
}
