/*
 * Measures disk usage by summing file lengths recursively beneath a File.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class StorageSizer {
    public final Context context;

    public StorageSizer(Context context) {
        this.context = context;
    }

    public static long directorySize(File file) {
        if (file.isDirectory()) {
            long j = 0;
            File[] listFiles = file.listFiles();
            // listFiles() returns null when the directory cannot be listed; it then counts as 0
            // bytes, the same as an empty directory.
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {
                    j += directorySize(listFiles[i]);
                }
            }
            return j;
        }
        return file.length();
    }
}
