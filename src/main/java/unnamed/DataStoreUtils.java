/*
 * Builds the on-disk location for a named data store, and joins byte arrays end to end.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class DataStoreUtils {

    public static final File getDataStoreFile(Context context, String name) {
        // Goes through the application context, so the file lands in the app's files directory
        // under "datastore/" whatever context is passed.
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(name));
    }

    /**
     * Sums the lengths first so the result is allocated once, then copies each array at the
     * running offset; [1,2] and [3] give [1,2,3], and no arrays give an empty array.
     */
    public static byte[] concatBytes(byte[]... arrays) {
        int total = 0;
        for (byte[] array : arrays) {
            total += array.length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        for (int index = 0; index < arrays.length; index++) {
            byte[] array = arrays[index];
            int length = array.length;
            System.arraycopy(array, 0, result, offset, length);
            offset += length;
        }
        return result;
    }

}
