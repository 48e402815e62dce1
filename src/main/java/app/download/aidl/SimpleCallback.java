package app.download.aidl;

/**
 * 摘要: 无参数、无返回值的回调接口。
 */
public interface SimpleCallback {
    /**
     * Takes no arguments and returns nothing; DiskSpaceChecker accepts it as its callback.
     */
    void run();
}
