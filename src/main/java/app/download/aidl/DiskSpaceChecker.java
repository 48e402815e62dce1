/*
 * Contract for a space check taking two longs and a SimpleCallback.
 */
package app.download.aidl;

/**
 * 摘要: 磁盘空间检查接口。
 */
public interface DiskSpaceChecker {

    boolean checkSpace(long size, long offset, SimpleCallback callback);
}
