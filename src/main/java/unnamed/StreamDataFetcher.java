/*
 * Loads one piece of data for a DataFetcher caller, with the byte kind choosing the source. Kind 0
 * resolves a content Uri through a Context to a File path. Kind 1 decodes a byte array with a
 * ModelDecoder. Any other kind decodes a data-URI string into a stream. getDataClass, loadData and
 * cleanup must agree on the kind, since source and extra are cast differently for each one.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class StreamDataFetcher implements DataFetcher {
    public final byte kind;
    public final Object source;
    /**
     * Not final, because the data-URI kind stores its decoded stream here during loadData so that
     * cleanup can close it.
     */
    public Object extra;

    public StreamDataFetcher(String source, DataUriParser parser) {
        // Kind 2 is the data-URI path, and the parser argument is not stored.
        this.kind = 2;
        this.source = source;
    }

    public StreamDataFetcher(Object source, Object extra, byte kind) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return File.class;
            case 1:
                // For decoded bytes, the data class is whatever type the decoder reports.
                return ((ModelDecoder) this.extra).getType();
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            default:
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                // Only the data-URI kind holds an open stream, and close errors are ignored.
                try {
                    ((ByteArrayInputStream) this.extra).close();
                } catch (IOException e) {
                }
        }
    }

    @Override
    public final void loadData(JobPriority priority, ResultCallback6 callback) {
        switch (this.kind) {
            case 0:
                ContentResolver contentResolver = ((Context) this.source).getContentResolver();
                Uri uri = (Uri) this.extra;
                // Only the "_data" column is requested, and only the first row is read.
                Cursor cursor = contentResolver.query(uri, DATA_PROJECTION, null, null, null);
                String path = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        // The cursor is closed in finally, so it is released even when the column
                        // is missing and getColumnIndexOrThrow throws.
                        cursor.close();
                    }
                }
                // A missing cursor, no rows, or an empty path all fail with FileNotFoundException
                // and never reach onSuccess3.
                if (TextUtils.isEmpty(path)) {
                    callback.onFailure(new FileNotFoundException(StringUtils2.withPrefix(uri, "Failed to find file path for: ")));
                    return;
                } else {
                    callback.onSuccess3(new File(path));
                    return;
                }
            case 1:
                callback.onSuccess3(((ModelDecoder) this.extra).decode((byte[]) this.source));
                return;
            default:
                try {
                    this.extra = DataUriParser.decode((String) this.source);
                    callback.onSuccess3(this.extra);
                } catch (IllegalArgumentException e) {
                    callback.onFailure(e);
                }
        }
    }

    @Override
    public final int getDataSource() {
        byte kind = this.kind;
        // Every kind reports data source 1.
        return 1;
    }

    private final void noOp() {
    }

    private final void doNothing() {
    }

    private final void idle() {
    }

    private final void skip() {
    }

    private final void pass() {
    }

    /**
     * The single-column projection used by the kind 0 content query.
     */
    public static final String[] DATA_PROJECTION = {"_data"};
}
