/*
 * Generic response envelope holding a status code, a payload of type T and a message that defaults
 * to empty; only getters are exposed.
 */
package cn.syvavan.kuwanapp.http.status;

public final class BaseBean<T> {

    private int code;

    private T data;

    private final String msg;

    public BaseBean() {
        this.msg = "";
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }
}
