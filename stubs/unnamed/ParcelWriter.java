// Stand-in for the safe-parcel writer of Play services: fields written as (id, size) headers.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Writes safe-parcel fields. Each id-taking writer writes nothing for a null value, so readers
 * find that field absent. A field's size goes either into the top 16 bits of its header word, or
 * after a 0xFFFF marker as a separate int that finishHeader fills in once the content is written.
 */
public final class ParcelWriter {

    public static void writeHeader(Parcel parcel, int id, int size) {
        // Packs the size into the top 16 bits with no overflow check. The library instead writes a
        // 0xFFFF marker and a separate size int when the size is 0xFFFF or more, which this stub
        // never does.
        parcel.writeInt((size << 16) | id);
    }

    // The two-argument form opens a header whose size is filled in later, as beginHeader does.
    public static int writeHeader(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    // Writes a header with a size to be filled in later; returns where the content starts.
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    public static int beginObject(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeBundle(value);
        finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeByteArray(value);
        finishHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStringList(value);
        finishHeader(parcel, start);
    }

    // A list of parcelables, each with its own size so a reader can skip unknown ones.
    public static void writeList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeInt(value.size());
        for (Object item : value) {
            if (item == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                int pos = parcel.dataPosition();
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                ((Parcelable) item).writeToParcel(parcel, 0);
                int end = parcel.dataPosition();
                parcel.setDataPosition(pos);
                parcel.writeInt(end - itemStart);
                parcel.setDataPosition(end);
            }
        }
        finishHeader(parcel, start);
    }

    public static void writeLongObject(Parcel parcel, int id, Long value) {
        if (value == null) {
            return;
        }
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value) {
        if (value == null) {
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishHeader(parcel, start);
    }

    // Writes a binder interface as a plain strong binder (null when the object holds none).
    public static void writeBinder(Parcel parcel, Object value) {
        parcel.writeStrongBinder(binderOf(value));
    }

    public static void writeInterface(Parcel parcel, Object value) {
        parcel.writeStrongBinder(binderOf(value));
    }

    private static IBinder binderOf(Object value) {
        if (value instanceof IBinder) {
            return (IBinder) value;
        }
        if (value instanceof IInterface) {
            return ((IInterface) value).asBinder();
        }
        return null;
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    public static void endObjectHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }
}
