package cn.syvavan.kuwanapp.http.status;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * A request failure with a code: the server's code and msg for a reply whose code is not 200,
 * or one of the ErrorCode values for a failure before a reply arrived.
 */
public class CustomException extends IOException {

    private final Integer code;

    private final String msg;

    public CustomException(Integer code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public CustomException(Throwable e) {
        super(e);
        if (e instanceof UnknownHostException) {
            this.code = ErrorCode.UNKNOWN_HOST;
            this.msg = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            this.code = ErrorCode.TIME_OUT;
            this.msg = "网络连接超时，请稍后重试";
        } else {
            this.code = ErrorCode.UNKNOW;
            this.msg = e.getMessage() != null ? e.getMessage() : "未知错误";
        }
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
