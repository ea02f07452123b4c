/*
 * A Parcelable that pairs a name with an AtomicLong counter. writeToParcel writes the name and
 * then the current count. The Parcel constructor reads them back in that same order, so the two
 * must be changed together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class NamedCounter implements Parcelable {

    public final String name;

    public final AtomicLong counter;

    public static final Parcelable.Creator<NamedCounter> CREATOR = new ParcelableCreator((byte) 22);

    public NamedCounter(Parcel in) {
        this.name = in.readString();
        this.counter = new AtomicLong(in.readLong());
    }

    public NamedCounter(String name) {
        this.name = name;
        counter = new AtomicLong(0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(counter.get());
    }
}
