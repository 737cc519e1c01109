/*
 * Copies data into files in the app cache and maps content from a content URI into memory.
 * copyRawResourceToFile feeds a raw resource stream to writeStreamToFile, createTempFontFile
 * supplies a fresh target file, and readFontToBuffer opens a URI through ContentResolverWrapper
 * and returns a read-only mapping.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FontLoader
{
    public static boolean copyRawResourceToFile(File file, Resources res, int resId)
    {
        InputStream input = null;
        try {
            // A missing resource id throws out of this method; only failures while closing are
            // ignored.
            input = res.openRawResource(resId);
            return writeStreamToFile(file, input);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean writeStreamToFile(File file, InputStream is) {
        // Lifts the StrictMode disk write check for this thread; the finally block restores the
        // old policy whether the copy succeeds or not.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream fos = null;
        try {
            // Truncates any existing content; a failed copy can leave a partial file behind while
            // returning false.
            fos = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            StrictMode.setThreadPolicy(old);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();

        if (cacheDir == null) return null;

        // Process and thread ids plus a counter keep names apart between threads. createNewFile
        // fails on an existing name, so the loop moves to the next counter and returns null after
        // 100 tries (0 to 99).
        String prefix = new StringBuilder(".font").append(android.os.Process.myPid()).append("-").append(android.os.Process.myTid()).append("-").toString();

        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) return file;
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public static class ContentResolverWrapper
    {
        public static ParcelFileDescriptor openFileDescriptor(ContentResolver contentResolver, Uri uri, String str, CancellationSignal cancellationSignal) throws FileNotFoundException {
            return contentResolver.openFileDescriptor(uri, str, cancellationSignal);
        }
    }

    public static ByteBuffer readFontToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        try{
            // try-with-resources closes the descriptor and the stream, and a mapped buffer stays
            // readable after its channel closes.
            try (ParcelFileDescriptor fileDescriptor = ContentResolverWrapper.openFileDescriptor(context.getContentResolver(), uri, "r", cancellationSignal)) {
                if (fileDescriptor == null) {
                    return null;
                }
                try (FileInputStream stream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
                    FileChannel channel = stream.getChannel();
                    // Maps the whole file from offset 0; any IOException, including one raised
                    // while opening, yields null.
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                }
            }
        }catch(IOException e){
            return null;
        }
    }
}
