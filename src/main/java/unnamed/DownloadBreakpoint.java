package unnamed;

import android.database.Cursor;

public final class DownloadBreakpoint {
    public final int breakpointId;

    public final long contentLength;

    public final long currentOffset;

    public final long startOffset;

    public DownloadBreakpoint(Cursor cursor) {
        this.breakpointId = cursor.getInt(cursor.getColumnIndex("breakpoint_id"));
        // The id is read with getInt; the offsets and length are read with getLong so they may
        // exceed the int range.
        this.startOffset = cursor.getLong(cursor.getColumnIndex("start_offset"));
        this.contentLength = cursor.getLong(cursor.getColumnIndex("content_length"));
        this.currentOffset = cursor.getLong(cursor.getColumnIndex("current_offset"));
    }
}
