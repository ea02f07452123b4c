package unnamed;

import android.database.Cursor;

public final class DownloadBreakpoint {
    public final int breakpointId;

    public final long contentLength;

    public final long currentOffset;

    public final long startOffset;

    public DownloadBreakpoint(Cursor cursor) {
        this.breakpointId = cursor.getInt(cursor.getColumnIndex("breakpoint_id"));
        // All four columns are read with getInt and widened to long, so these fields never exceed
        // the int range.
        this.startOffset = cursor.getInt(cursor.getColumnIndex("start_offset"));
        this.contentLength = cursor.getInt(cursor.getColumnIndex("content_length"));
        this.currentOffset = cursor.getInt(cursor.getColumnIndex("current_offset"));
    }
}
