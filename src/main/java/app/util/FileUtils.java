/*
 * Recursive file helpers. deleteRecursively removes a tree depth first, and getFolderSize adds up
 * the lengths of every file below a directory.
 */
package app.util;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    public static final boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            if (children == null) {
                return false;
            }
            int length = children.length;
            // Stops at the first child that cannot be deleted and returns false, leaving that
            // child and any later ones in place.
            for (int i = 0; i < length; i++) {
                if (!deleteRecursively(new File(file, children[i]))) {
                    return false;
                }
            }
        }

        if (file == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return file.delete();
    }

    public static final long getFolderSize(File file) {
        long size = 0L;

        // A folder holding a 100-byte file and a subfolder with a 50-byte file gives 150. Any
        // exception, including a null file or a null from listFiles, is printed and the sum so far
        // is returned, which is 0 in those two cases.
        try {
            if (file == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            File[] fileList = file.listFiles();
            Intrinsics.checkNotNullExpressionValue(fileList, "fileList");
            int length = fileList.length;
            for (int i = 0; i < length; i++) {
                File child = fileList[i];
                Intrinsics.checkNotNullExpressionValue(child, "fileList[i]");
                size += child.isDirectory() ? getFolderSize(fileList[i]) : fileList[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }
}
