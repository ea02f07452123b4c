package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * One class plays several unrelated roles, picked by kind: 2 is the buffered output writer, 3 a
 * download callback, 4 a list scroll helper, and the rest dialog and challenge callbacks. The
 * fields mean different things per kind.
 */
public final class ProtoWriter implements ValueListener, DownloadListener, PermissionCallback
{
    public final byte kind;
    public Object output;
    public Object buffer;
    public Object target;
    public int position;
    public int limit;

    // ValueListener's hook: no kind of this class is handed out as a ValueListener, so a timestamp
    // sent to it has nothing to update.
    @Override
    public final void setTimestamp(long timestamp) {
    }

    public ProtoWriter(ResourceTable sharedTable, UrlPair url, int radioId, int audioTracks, DownloadCompletionListener listener) {
        // In this role limit holds radioId and position holds audioTracks, which handleResult
        // reads back.
        this.kind = 3;
        this.output = sharedTable;
        this.target = url;
        this.limit = radioId;
        this.position = audioTracks;
        this.buffer = listener;
    }

    public ProtoWriter(OutputStreamHolder localOutput, int minimumBufferSize) {
        this.kind = 2;
        this.output = localOutput;
        if (minimumBufferSize < 0) {
            Errors.throwIllegalArgument("bufferSize must be >= 0");
            // Ends this path for the compiler; if the call above returns, throwing null raises a
            // NullPointerException.
            throw null;
        }
        // The fixed-width field writers reserve up to 20 bytes with ensureSpace, and a flush
        // cannot make more room than limit. So the buffer is never smaller than 20; a request of 0
        // gets 20 bytes.
        int bufferSize = Math.max(minimumBufferSize, 20);
        buffer = new byte[bufferSize];
        limit = bufferSize;
    }

    public ProtoWriter() {
        this.kind = 0;
    }

    // Kind 2: the bytes buffered so far go to out (AppRatingHelper's chunk step); the mode is the caller's.
    public final void writeTo(java.io.OutputStream out, int mode) throws java.io.IOException {
        out.write((byte[]) buffer, 0, position);
    }

    public ProtoWriter(Object output, Object target, Context context, int code, int filter, byte kind) {
        this.kind = kind;
        this.output = output;
        this.target = target;
        this.buffer = context;
        this.limit = code;
        this.position = filter;
    }

    /**
     * Registers listeners that hold this instance, so it lives as long as the view and adapter
     * keep them.
     */
    public ProtoWriter(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, androidx.recyclerview.widget.c adapter) {
        this.kind = 4;
        this.limit = 0;
        this.position = 0;
        this.target = recyclerView;
        this.buffer = linearLayoutManager;
        this.output = adapter;
        recyclerView.addOnScrollListener(new ListScrollListener(this, linearLayoutManager, (byte) 1));
        recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(this, adapter, (byte) 0));
        adapter.registerAdapterDataObserver(new AdapterObserver(this, recyclerView));
    }

    public static int computeTagSize(int fieldNumber)
    {
        // The wire type takes only the low 3 bits, so the tag size does not depend on it. Field 16
        // gives 128, which takes 2 bytes.
        return computeInt32Size(fieldNumber << 3);
    }

    /**
     * Compute the number of bytes that would be needed to encode {@code value} as a varint.
     */
    public static int computeInt32Size(final int value)
    {
        return ExceptionFactory.varintSizeTerm(value, 9, 352) >>> 6;
    }

    /**
     * Compute the number of bytes that would be needed to encode {@code i} as a 64-bit varint.
     */
    public static int computeInt64Size(long i) {
        return ExceptionFactory.varintSizeTermLong(9, 640, i) >>> 6;
    }

    /**
     * Write an int32 value, without a tag, to the stream.
     */
    public final void writeInt32NoTag(int value) {
        // A negative int goes out as a sign-extended 64-bit varint, so -1 takes 10 bytes.
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            // Must sign-extend.
            writeInt64NoTag(value);
        }
    }

    public final void writeRawBytes(byte[] value, int offset, int length) {
        writeBytesWithFlush(value, offset, length);
    }

    /**
     * Write a String field, including tag, to the stream.
     */
    public final void writeStringField(int fieldNumber, String value)
    {
        writeTag(fieldNumber, 2);
        writeStringNoTag(value);
    }

    /**
     * Write a String field, including length, to the stream.
     */
    public final void writeStringNoTag(String value)
    {
        try
        {
            final byte[] retVal = (byte[]) this.buffer;
            // UTF-8 byte length of the string is at least its UTF-16 code unit length (value.length)
            // and at most 3 times of it. We take advantage of this in both branches below.
            final int maxLength = value.length() * 3;
            // For "abc", maxLength is 9 and its prefix takes 1 byte.
            final int maxLengthVarIntSize = computeInt32Size(maxLength);

            // The worst case cannot fit even in an empty buffer, so the string is encoded into its
            // own array first.
            if (maxLengthVarIntSize + maxLength > limit)
            {
                // The string may not fit in the buffer: encode it into a separate array first.
                final byte[] encodedBytes = new byte[maxLength];
                int actualLength = Utf8Codec.processor.encode(
                        value, encodedBytes, 0, maxLength);

                // Write out the byte length prefix.
                writeUInt32NoTag(actualLength);

                // Write the encoded bytes.
                writeBytesWithFlush(encodedBytes, 0, actualLength);

                return;
            }

            // Flush so the worst-case prefix plus bytes fits in the space left.
            if ((maxLengthVarIntSize + maxLength) > limit - position) {
                flushBuffer();
            }
            final int minLengthVarIntSize = computeInt32Size(value.length());
            final int oldPosition = position;
            try
            {
                // The actual byte length lies between these bounds, so equal prefix sizes mean its
                // prefix size is known. For 10 chars, 10 and 30 both take 1 byte. For 50 chars, 50
                // takes 1 and 150 takes 2, so the exact length is computed instead.
                if (minLengthVarIntSize == maxLengthVarIntSize)
                {
                    // The length prefix size is known up front: encode behind the reserved
                    // prefix, then go back and write the prefix.
                    int stringStart = oldPosition + minLengthVarIntSize;
                    position = stringStart;
                    // encode returns the position just past the last written byte.
                    int newNewPosition = Utf8Codec.processor.encode(value, retVal, position, limit - position);
                    // Step back to fill the reserved prefix slot, then move past the string.
                    position = oldPosition;
                    int length = newNewPosition - stringStart;
                    writeVarint32(length);
                    position = newNewPosition;
                }
                else
                {
                    // Compute the exact encoded length first, then write the prefix and the bytes.
                    Utf8Processor processor = Utf8Codec.processor;
                    final int length = processor.encodedLength(value);
                    writeVarint32(length);
                    position =
                            processor.encode(value, retVal, position, length);
                }
                return;
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                // An index overflow here means the buffer ran out and is reported as
                // WriteOverflowException.
                final WriteOverflowException outOfSpace = new WriteOverflowException(e);
                throw sneakyThrow(outOfSpace);
            }
        }
        catch (Throwable failed)
        {
            // Any failure, including the one above, is rethrown without being wrapped.
            throw sneakyThrow(failed);
        }
    }

    /**
     * Encode and write a tag.
     */
    public final void writeTag(int fieldNumber, int wireType)
    {
        // Unlike writeRawTag, this reserves space first.
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    /**
     * Writes a uint32 field to the stream.
     */
    public final void writeUInt32Field(int fieldNumber, int value)
    {
        // 20 bytes cover a tag of up to 5 bytes plus a varint of up to 5.
        ensureSpace(20);
        writeRawTag(fieldNumber, 0);
        writeVarint32(value);
    }

    /**
     * Write a uint32 field.
     */
    public final void writeUInt32NoTag(final int value)
    {
        // 5 bytes is the largest 32-bit varint.
        ensureSpace(5);
        writeVarint32(value);
    }

    /**
     * Write an int64 field, including tag, to the stream.
     */
    public final void writeInt64Field(int fieldNumber, long value)
    {
        // A tag of up to 5 bytes plus a varint64 of up to 10 fits in 20.
        ensureSpace(20);
        writeRawTag(fieldNumber, 0);
        writeVarint64(value);
    }

    /**
     * Write an int64 value, without a tag, to the stream.
     */
    public final void writeInt64NoTag(long value)
    {
        // 10 bytes is the largest 64-bit varint.
        ensureSpace(10);
        writeVarint64(value);
    }

    @Override
    public final void onResult(String[] permissions, int result) {
        // Both branches act the same. The dialog is always dismissed, and only results 1 and 3
        // show a message; limit and position fill the numbers in the second one.
        switch (kind) {
            case 5: {
                Context context = (Context) buffer;
                ((StateHolder3) target).dismissDialog();
                if (result == 1) {
                    InfoDialog infoDialog = new InfoDialog();
                    infoDialog.show(context, context.getString(R.string.internet_connection_title), context.getString(R.string.internet_connection_message));
                }

                if (result == 3) {
                    InfoDialog infoDialog = new InfoDialog();
                    infoDialog.show(context, context.getResources().getString(R.string.store_shields_by_dialog_no_fl_ti_si), context.getString(R.string.store_shields_by_dialog_no_fl_me_si, AppUtils.formatNumber(limit, true), AppUtils.formatNumber(position, true)));
                }
                break;
            }
            default: {
                Context context = (Context) buffer;
                ((StateHolder3) target).dismissDialog();
                if (result == 1) {
                    InfoDialog infoDialog = new InfoDialog();
                    infoDialog.show(context, context.getString(R.string.internet_connection_title), context.getString(R.string.internet_connection_message));
                }

                if (result == 3) {
                    InfoDialog infoDialog = new InfoDialog();
                    infoDialog.show(context, context.getResources().getString(R.string.store_shields_by_dialog_no_fl_ti_si), context.getString(R.string.store_shields_by_dialog_no_fl_me_si, AppUtils.formatNumber(limit, true), AppUtils.formatNumber(position, true)));
                }
            }
        }
    }

    /**
     * Write a fixed-width 32-bit value to the buffer in little-endian order.
     */
    public final void writeFixed32LittleEndian(final int value)
    {
        // Bounds are not checked here; callers reserve 4 bytes first. 0x12345678 is written as 78
        // 56 34 12.
        final int cursor = position;
        final byte[] bp = (byte[]) this.buffer;
        bp[cursor] = (byte) value;
        bp[cursor + 1] = (byte) (value >> 8);
        bp[cursor + 2] = (byte) (value >> 16);
        bp[cursor + 3] = (byte) (value >> 24);

        this.position = cursor + 4;
    }

    /**
     * Write a fixed-width 64-bit value to the buffer in little-endian order.
     */
    public final void writeFixed64LittleEndian(final long value)
    {
        // Bounds are not checked here; callers reserve 8 bytes first.
        final int cursor = position;
        final byte[] bp = (byte[]) this.buffer;
        bp[cursor] = (byte) value;
        bp[cursor + 1] = (byte) (value >> 8);
        bp[cursor + 2] = (byte) (value >> 16);
        bp[cursor + 3] = (byte) (value >> 24);
        bp[cursor + 4] = (byte) (value >> 32);
        bp[cursor + 5] = (byte) (value >> 40);
        bp[cursor + 6] = (byte) (value >> 48);
        bp[cursor + 7] = (byte) (value >> 56);

        this.position = cursor + 8;
    }

    @Override
    public final void onDenied() {
        switch (kind) {
            case 5:
                ((StateHolder3) target).postShow((Context) buffer);
                break;
            default:
                ((StateHolder3) target).postShow((Context) buffer);
                break;
        }
    }

    @Override
    public final void onGranted() {
        // Kind 5 holds a BuyShieldsDialog in output; any other kind holds a RepairStreakDialog.
        switch (kind) {
            case 5: {
                ((StateHolder3) target).dismissDialog();
                BuyShieldsDialog buyShieldsDialog = (BuyShieldsDialog) output;
                // The flag is set before close runs.
                buyShieldsDialog.shieldsPending = true;
                buyShieldsDialog.close(false);
                break;
            }
            default: {
                RepairStreakDialog repairStreakDialog = (RepairStreakDialog) output;
                repairStreakDialog.repairInProgress = true;
                ((StateHolder3) target).dismissDialog();
                repairStreakDialog.actionHandler.handle();
                repairStreakDialog.close(false);
            }
        }
    }

    /**
     * Encode and write a tag.
     */
    public final void writeRawTag(int fieldNumber, int wireType)
    {
        // Space is not checked here; the caller must have reserved it.
        writeVarint32(fieldNumber << 3 | wireType);
    }

    /**
     * Encode and write a varint. {@code value} is treated as unsigned, so it won't be
     * sign-extended if negative.
     */
    public final void writeVarint32(final int value)
    {
        // Space is not checked here; the caller reserves up to 5 bytes. Each byte carries 7 bits,
        // low bits first, and the high bit marks that more bytes follow. 300 is written as 0xAC
        // 0x02.
        int cursor = position;
        final byte[] buffer = (byte[]) this.buffer;

        if ((value & (~0 << 7)) == 0)
        {
            buffer[cursor] = (byte) value;
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) (value | 0x80);
        }

        if (((value >>> 7) & (~0 << 7)) == 0)
        {
            buffer[cursor] = (byte) (value >>> 7);
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((value >>> 7) | 0x80);
        }

        if (((value >>> 14) & (~0 << 7)) == 0)
        {
            buffer[cursor] = (byte) (value >>> 14);
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((value >>> 14) | 0x80);
        }

        if (((value >>> 21) & (~0 << 7)) == 0)
        {
            buffer[cursor] = (byte) (value >>> 21);
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((value >>> 21) | 0x80);
        }

        // The fifth byte holds the top 4 bits. The shifts are unsigned, so a negative value takes
        // 5 bytes instead of being sign-extended.
        buffer[cursor] = (byte) (value >>> 28);
        this.position = cursor + 1;
    }

    public final void handleResult(final int errorCode) {
        ResourceTable resourceTable = (ResourceTable) output;

        // Only code 0 starts the download, using the values stored by the kind-3 constructor.
        if (errorCode == 0) {
            UrlPair urlPair = (UrlPair) target;
            int radioId = limit;
            int audioTracks = position;
            DownloadCompletionListener listener = (DownloadCompletionListener) buffer;
            ResourceDownloadListener downloadListener = new ResourceDownloadListener(resourceTable, listener, 1, radioId, audioTracks);
            DownloadTaskBuilder builder = new DownloadTaskBuilder(urlPair.fileDir, urlPair.fileName);
            builder.prepare();
            builder.build().start(downloadListener);
            return;
        }
        DownloadCompletionListener listener = (DownloadCompletionListener) buffer;
        // When a listener is present it receives the failure, and handleErrorCode is skipped.
        if (listener != null) {
            listener.onComplete(false);
            return;
        }
        resourceTable.handleErrorCode(errorCode);
    }

    /**
     * Encode and write a varint. {@code value} is treated as unsigned, so it won't be
     * sign-extended if negative.
     */
    public final void writeVarint64(long value)
    {
        // Space is not checked here; the caller reserves up to 10 bytes.
        int cursor = position;
        final byte[] buffer = (byte[]) this.buffer;

        // The maximum varint64 size is 10 bytes.
        if ((value & (~0L << 7)) == 0)
        {
            // 1-byte
            buffer[cursor] = (byte) value;
            this.position = cursor + 1;
            return;
        }
        else
        {
            // Only the low 7 bits survive the byte cast, so narrowing to int first loses nothing.
            buffer[cursor++] = (byte) ((int) value | 0x80);
        }

        value >>>= 7;
        if ((value & (~0L << 7)) == 0)
        {
            // 2-byte
            buffer[cursor] = (byte) value;
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((int) value | 0x80);
        }

        value >>>= 7;
        if ((value & (~0L << 7)) == 0)
        {
            // 3-byte
            buffer[cursor] = (byte) value;
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((int) value | 0x80);
        }

        value >>>= 7;
        if ((value & (~0L << 7)) == 0)
        {
            // 4-byte
            buffer[cursor] = (byte) value;
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((int) value | 0x80);
        }

        value >>>= 7;
        if ((value & (~0L << 7)) == 0)
        {
            // 5-byte
            buffer[cursor] = (byte) value;
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((int) value | 0x80);
        }

        value >>>= 7;
        if ((value & (~0L << 7)) == 0)
        {
            // 6-byte
            buffer[cursor] = (byte) value;
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((int) value | 0x80);
        }

        value >>>= 7;
        if ((value & (~0L << 7)) == 0)
        {
            // 7-byte
            buffer[cursor] = (byte) value;
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((int) value | 0x80);
        }

        value >>>= 7;
        if ((value & (~0L << 7)) == 0)
        {
            // 8-byte
            buffer[cursor] = (byte) value;
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((int) value | 0x80);
        }

        value >>>= 7;
        if ((~0L << 7 & value) == 0)
        {
            // 9-byte
            buffer[cursor] = (byte) value;
            this.position = cursor + 1;
            return;
        }
        else
        {
            buffer[cursor++] = (byte) ((int) value | 0x80);
        }

        // 10-byte
        buffer[cursor++] = (byte) (value >>> 7);
        this.position = cursor;
    }

    public final void scheduleChallenges(MultiTypeHolder2 result) {
        ChallengeWords challengeWords = (ChallengeWords) output;
        int pageId = this.limit;
        Calendar calendar = (Calendar) target;
        BaseActivity activity = (BaseActivity) buffer;
        // With no value, the next position is requested directly.
        if (result.getValue() != null) {
            result.toString();
            ArrayList arrayList = new ArrayList<>();
            Calendar calendarNow = AppUtils.getCalendarNow();
            // The year and month come from the requested calendar, and each entry key sets the day.
            calendarNow.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            calendarNow.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            int todayEpochDay = AppUtils.getTodayEpochDay();
            NodeList children = result.getChildren();
            Iterator iterator = children.iterator;
            while (iterator.hasNext()) {
                ResponseEntry responseEntry = (ResponseEntry) iterator.next();
                DatabaseReference reference;
                MultiTypeHolder2 multiTypeHolder2Tmp = new MultiTypeHolder2(reference = ((DatabaseReference) children.owner.secondary).child(responseEntry.key.name), SnapshotMapper.wrap(responseEntry.node), (byte) 16);
                // Only entries keyed by day that carry both a challenge and a word are kept.
                if (reference.getKey() != null && multiTypeHolder2Tmp.child("challenge_id").getValue() != null && multiTypeHolder2Tmp.child("word_id").getValue() != null) {
                    // The key must parse as a day number, or NumberFormatException escapes.
                    calendarNow.set(Calendar.DAY_OF_MONTH, Integer.parseInt(String.valueOf(reference.getKey())));
                    // Each entry is stored as {epoch day, challenge id, word id}.
                    int[] values = new int[3];
                    int epochDay = values[0] = AppUtils.toEpochDays(calendarNow.getTimeInMillis());
                    values[1] = Integer.parseInt(String.valueOf(multiTypeHolder2Tmp.child("challenge_id").getValue()));
                    int wordId = Integer.parseInt(String.valueOf(multiTypeHolder2Tmp.child("word_id").getValue()));
                    values[2] = wordId;
                    arrayList.add(values);
                    // Only today's word is saved to preferences.
                    if (epochDay == todayEpochDay) {
                        String textIfEnabled = AppUtils.getTextIfEnabled(pageId, activity, wordId);
                        if (ChallengeWords.isWordValid(pageId, activity, textIfEnabled)) {
                            AppPreferences.saveChallengeWord(wordId, activity, textIfEnabled.toLowerCase());
                        }
                    }
                }
            }
            int pageIdTmp = this.limit;
            int currentPosition = this.position;
            long time = calendar.getTimeInMillis();
            // With no usable entries, nothing is saved and the next position is requested.
            if (!arrayList.isEmpty()) {
                new WordsSaveThread(challengeWords, activity, pageIdTmp, arrayList, currentPosition, time).start();
                return;
            }
            challengeWords.downloadWords(pageIdTmp, currentPosition + 1, activity);
            return;
        }
        challengeWords.downloadWords(pageId, this.position + 1, activity);
    }

    public final void writeBoolField(final int fieldNumber, final boolean value)
    {
        // A tag of up to 5 bytes plus one byte for the value.
        ensureSpace(11);
        writeRawTag(fieldNumber, 0);
        ((byte[]) buffer)[position++] = (byte) (value ? 1 : 0);
    }

    public final void onDataChanged(LoadError configuration) {
        TaggedDelegate3 taggedDelegate = (TaggedDelegate3) ((ChallengeWords) output).delegate;
        if (taggedDelegate != null) {
            SqliteSchemaHelper sqliteSchemaHelper = (SqliteSchemaHelper) taggedDelegate.target;
            if (sqliteSchemaHelper != null) {
                sqliteSchemaHelper.onDownloadError(configuration.details);
            }
        }

        configuration.getClass();
    }

    /**
     * Write a bytes field, including tag, to the stream.
     */
    public final void writeBytesField(int fieldNumber, ByteSequence value)
    {
        writeTag(fieldNumber, 2);
        writeBytesNoTag(value);
    }

    /**
     * Write a length-prefixed bytes value to the stream.
     */
    public final void writeBytesNoTag(ByteSequence value)
    {
        // The length prefix goes first; the value then writes its own bytes through this writer.
        writeUInt32NoTag(value.size());
        value.writeTo(this);
    }

    /**
     * Write a fixed32 field, including tag, to the stream.
     */
    public final void writeFixed32Field(int fieldNumber, int value)
    {
        // A tag of up to 5 bytes plus 4 bytes for the value.
        ensureSpace(14);
        writeRawTag(fieldNumber, 5);
        writeFixed32LittleEndian(value);
    }

    /**
     * Write a fixed32 value, without a tag, to the stream.
     */
    public final void writeFixed32NoTag(int value)
    {
        ensureSpace(4);
        writeFixed32LittleEndian(value);
    }

    /**
     * Write a fixed64 field, including tag, to the stream.
     */
    public final void writeFixed64Field(int fieldNumber, long value)
    {
        // A tag of up to 5 bytes plus 8 bytes for the value.
        ensureSpace(18);
        writeRawTag(fieldNumber, 1);
        writeFixed64LittleEndian(value);
    }

    /**
     * Write a fixed64 value, without a tag, to the stream.
     */
    public final void writeFixed64NoTag(long value)
    {
        ensureSpace(8);
        writeFixed64LittleEndian(value);
    }

    /**
     * Write an int32 field, including tag, to the stream.
     */
    public final void writeInt32Field(int fieldNumber, int value)
    {
        // Room for a tag plus a sign-extended 10-byte varint.
        ensureSpace(20);
        writeRawTag(fieldNumber, 0);
        if (value >= 0) {
            writeVarint32(value);
            return;
        }
        // Must sign-extend.
        writeVarint64(value);
    }

    /**
     * Flushes the buffer and reclaims the space.
     */
    public final void flushBuffer() {
        try {
            OutputStreamHolder ref = (OutputStreamHolder) output;
            ((FileOutputStream) ref.stream).write((byte[]) buffer, 0, position);
            // Reset only after a successful write, so on failure the buffered bytes stay.
            position = 0;
        } catch (Throwable failed) {
            throw sneakyThrow(failed);
        }
    }

    /**
     * Writes {@code length} bytes from {@code value} to the output.
     */
    public final void writeBytesWithFlush(byte[] value, int offset, int length) {
        try {
            // If the bytes fit in the buffer's remaining space, copy them over.
            int bufferLength = length;
            final int free = this.limit - this.position;
            final byte[] buffer = (byte[]) this.buffer;

            // With limit 20, position 15 and 30 bytes, 5 are copied and a flush follows. The other
            // 25 exceed limit and go straight to the stream.
            if (free >= bufferLength)
            {
                System.arraycopy(value, offset, buffer, this.position, bufferLength);
                this.position += bufferLength;
                return;
            }

            // Write extent to the first block.
            System.arraycopy(value, offset, buffer, this.position, free);

            // Update the indices to account for the written extent.
            offset += free;
            bufferLength -= free;

            // The buffer has filled up.
            this.position = this.limit;

            // Flush, which resets position.
            flushBuffer();

            if (bufferLength <= this.limit)
            {
                // The buffer has been flushed, so the rest goes to its start.
                System.arraycopy(value, offset, buffer, 0, bufferLength);
                this.position = bufferLength;
            }
            else
            {
                // Too large for the buffer: write directly to the stream.
                ((FileOutputStream) ((OutputStreamHolder) this.output).stream).write(value, offset, bufferLength);
            }
        } catch (Throwable failed) {
            throw sneakyThrow(failed);
        }
    }

    /**
     * Flushes the buffer if it has fewer than {@code size} free bytes.
     */
    public final void ensureSpace(int size) {
        // A flush only helps when size is at most limit, which the 20-byte minimum keeps true for
        // the field writers.
        if ((limit - this.position) < size) {
            flushBuffer();
        }
    }

    /**
     * Writes a single byte to the output.
     */
    public final void writeRawByte(byte value)
    {
        // Flush only when the buffer is completely full.
        if (position == this.limit)
        {
            flushBuffer();
        }
        ((byte[]) buffer)[position++] = value;
    }

    /**
     * T is erased, so the cast never checks, and checked exceptions escape undeclared. The return
     * type lets callers write throw sneakyThrow(...); it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
