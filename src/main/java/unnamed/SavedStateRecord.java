/*
 * Four-field record stored as a fixed 24-byte binary file. Version and code are 4-byte ints,
 * followed by timestamp and length as 8-byte longs, all big-endian as DataOutputStream writes
 * them. readFrom and writeTo use the same order, so a record written by one reads back equal with
 * the other.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class SavedStateRecord {
    public final int version;
    public final int code;
    public final long timestamp;
    public final long length;

    public SavedStateRecord(int version, int code, long timestamp, long length) {
        this.version = version;
        this.code = code;
        this.timestamp = timestamp;
        this.length = length;
    }

    public static SavedStateRecord readFrom(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            // Arguments are evaluated left to right, which matches the write order. A file shorter
            // than 24 bytes throws EOFException, and any extra bytes are ignored.
            return new SavedStateRecord(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    public final void writeTo(File file) throws IOException {
        // The result of delete is ignored, so a missing file is no problem, and FileOutputStream
        // then creates the file anew.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeInt(this.code);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.length);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SavedStateRecord)) {
            return false;
        }
        SavedStateRecord savedStateRecord = (SavedStateRecord) obj;
        if (this.code == savedStateRecord.code && this.timestamp == savedStateRecord.timestamp && this.version == savedStateRecord.version && this.length == savedStateRecord.length) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, in a different order, which still
        // makes equal records hash equally.
        return Objects.hash(Integer.valueOf(this.code), Long.valueOf(this.timestamp), Integer.valueOf(this.version), Long.valueOf(this.length));
    }
}
