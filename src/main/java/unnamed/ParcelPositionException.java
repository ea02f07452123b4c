/*
 * Runtime exception whose message adds the parcel's data position and size, read when the
 * exception is constructed, to the given text.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelPositionException extends RuntimeException {
    public ParcelPositionException(final String s, final Parcel parcel) {
        super(buildMessage(s, parcel));
    }

    private static String buildMessage(final String s, final Parcel parcel) {
        final int dataPosition = parcel.dataPosition();
        final int dataSize = parcel.dataSize();
        // 13 and 6 are the label lengths; the rest reserves room for the text and both numbers.
        final StringBuilder builder = new StringBuilder(s.length() + 13 + String.valueOf(dataPosition).length() + 6 + String.valueOf(dataSize).length());
        StringAppender.appendLabeledInt(dataPosition, s, " Parcel: pos=", " size=", builder);
        return builder.append(dataSize).toString();
    }
}
