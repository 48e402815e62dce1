/*
 * Callback with no arguments and no result, signalling that something finished.
 */
package app.download.aidl;

/**
 * 摘要: 完成回调接口，不带返回值。
 */
public interface CompletionCallback {

    void complete();
}
