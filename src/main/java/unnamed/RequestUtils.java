/*
 * Static helpers for requests: copying header maps onto a connection, resolving drawables, testing
 * for empty text and reading a content size for a URI through the content resolver.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RequestUtils {

    public static void addHeaders(Map<String, List<String>> headerMap, HeaderConnection connection) {
        for (Map.Entry<String, List<String>> entry : headerMap.entrySet()) {
            String key = entry.getKey();

            List<String> vvList = entry.getValue();
            // Each value of a multi-valued header is added separately under the same key.
            for (String value : vvList) connection.addHeader(key, value);
        }
    }

    public static void addHeadersSafely(HashMap<String, List<String>> header, HeaderConnection connection) {
        // A map holding either key goes to ErrorUtils.illegalArgument, and none of its headers are
        // added.
        if (header.containsKey("If-Match") || header.containsKey("Range"))
            ErrorUtils.illegalArgument("If-Match and Range only can be handle by internal!");
        else addHeaders(header, connection);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableManager.getInstance().getDrawable(context, resId);
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static long getContentSize(Uri uri) {
        Context appContext = DownloadEngine.getInstance().context;
        Cursor cursor = appContext.getContentResolver().query(uri, null, null, null,
                null);
        if (cursor != null) {
            try {
                // Only the first row's _size column is read, and finally closes the cursor even on
                // return. A null cursor or an empty result gives 0.
                if (cursor.moveToFirst())
                    return cursor.getLong(cursor.getColumnIndex("_size"));
            } finally {
                cursor.close();
            }
        }
        return 0;
    }

}
