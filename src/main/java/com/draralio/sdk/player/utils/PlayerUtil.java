/*
 * Clears the video cache directory on a background dispatcher, sparing directories whose names
 * contain a registered ID. addID and removeID edit the shared keep-list. clearCache walks
 * CacheConfig.cacheDir depth-first, deleting children before parents, and then reports true.
 */
package com.draralio.sdk.player.utils;

import com.draralio.sdk.common.Result;
import com.draralio.sdk.common.executor.Dispatcher;
import com.draralio.sdk.common.executor.handler.YLCoroutineScope;

import java.io.File;
import java.util.ArrayList;

import video.cache.config.CacheConfig;

public class PlayerUtil {

    /**
     * IDs whose directories survive cache clearing. This is a static list shared by all callers;
     * access is guarded by locking on the list itself.
     */
    private static ArrayList<String> ids = new ArrayList<>();

    public static void clear(File dirFile) {
        deleteRecursive(dirFile);
    }

    public static void addID(String id) {
        synchronized (ids) {
            ids.add(id);
        }
    }

    /**
     * A spared directory returns before delete, and its ancestors then stay because File.delete
     * fails on a non-empty directory. With ID "a1" registered, cacheDir/x/a1v is kept, and so are
     * cacheDir/x and cacheDir; plain files are deleted whatever their names.
     */
    private static void deleteRecursive(File dirFile) {
        if (dirFile == null) return;
        if (!dirFile.exists()) return;
        if (dirFile.isDirectory()) {
            // 名称包含已登记 ID 的目录保留，其余作为缓存删除
            synchronized (ids) {
                for (String id : ids) {
                    if (id != null && dirFile.getName().contains(id)) return;
                }
            }
            // listFiles returns null on an I/O error, which is treated as an empty directory.
            File[] files = dirFile.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursive(files[i]);
                }
            }
        }
        dirFile.delete();
    }

    public static void clearCache(final Result<Boolean> result) {
        YLCoroutineScope.instance.execute(Dispatcher.BACKGROUND, new Runnable() {

            @Override
            public void run() {
                clear(new File(CacheConfig.cacheDir));
                // Always reports true, and calls back on the background thread rather than the
                // caller's.
                result.callBack(true);
            }
        });
    }

    public static void removeID(String id) {
        synchronized (ids) {
            // Removes one occurrence, so an ID added twice needs two removals.
            ids.remove(id);
        }
    }
}
