/*
 * Extracts every entry of the zip at zipPath under unzipDir and reports through handler as it
 * goes. After each entry it sends a progress percentage. It sends a done message only when all
 * entries are written. Any exception stops the work and sends the error text instead. The zip file
 * is closed in every case.
 */
package app.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unzips a downloaded game package (zipPath) into unzipDir off the UI thread and tells handler:
 * 10001 with "PERCENT" (entries done of all), 10002 when done, 10003 with "ERROR" on failure.
 */
public class DownloadTask implements Runnable {
    public final Handler handler;
    public final String zipPath;
    public final String unzipDir;

    public DownloadTask(Handler handler, String zipPath, String unzipDir) {
        this.handler = handler;
        this.zipPath = zipPath;
        this.unzipDir = unzipDir;
    }

    @Override
    public void run() {
        ZipFile zipFile = null;
        try {
            File target = new File(unzipDir);
            target.mkdirs();
            zipFile = new ZipFile(zipPath);
            // Keeps the divisor at least 1 for the percentage below.
            int total = Math.max(zipFile.size(), 1);
            int done = 0;
            byte[] buffer = new byte[8192];
            // The canonical form of the target resolves "..", so each entry's path can be compared
            // with it.
            String basePath = target.getCanonicalPath();
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(target, entry.getName());
                String outPath = out.getCanonicalPath();
                // An entry whose resolved path leaves the target, such as "../a.txt", throws and
                // ends the run with an error message. Files already extracted stay on disk.
                if (!outPath.equals(basePath) && !outPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Creates parent folders, since a file entry can come before, or without, its
                    // directory entry.
                    out.getParentFile().mkdirs();
                    InputStream in = zipFile.getInputStream(entry);
                    FileOutputStream os = new FileOutputStream(out);
                    try {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            os.write(buffer, 0, read);
                        }
                    } finally {
                        // Both streams are closed in finally, so an exception during copying does
                        // not leave them open.
                        os.close();
                        in.close();
                    }
                }
                done++;
                Message progress = handler.obtainMessage(10001);
                Bundle data = new Bundle();
                // Integer division: 3 of 7 entries gives 300 / 7 = 42.
                data.putInt("PERCENT", done * 100 / total);
                progress.setData(data);
                handler.sendMessage(progress);
            }
            // Reached only if no entry failed.
            handler.sendEmptyMessage(10002);
        } catch (Exception e) {
            Message error = handler.obtainMessage(10003);
            Bundle data = new Bundle();
            // String.valueOf turns a null exception message into the text "null".
            data.putString("ERROR", String.valueOf(e.getMessage()));
            error.setData(data);
            handler.sendMessage(error);
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }
}
