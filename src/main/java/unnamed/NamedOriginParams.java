/*
 * Parcelable record of a named event with its parameters, origin, and start and end times. One
 * constructor takes every value; the other copies name, params and origin from another instance
 * and sets new times. writeToParcel writes each field under its own numbered slot inside one
 * enclosing object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable event: a name, its parameters, an origin and two timestamps.
 */
public final class NamedOriginParams extends ParcelableBase {
  /**
   * Creator used to rebuild instances read back from a Parcel.
   */
  public static final Parcelable.Creator<NamedOriginParams>
      CREATOR = new ParcelCreator((byte) 1);

  public final String name;
  public final EventParams params;
  public final String origin;
  public final long startMillis;
  public final long endMillis;

  public NamedOriginParams(String name, EventParams params, String origin, long startMillis, long endMillis) {
    this.name = name;
    this.params = params;
    this.origin = origin;
    this.startMillis = startMillis;
    this.endMillis = endMillis;
  }

  /** Copies and sets new start/end times. */
  public NamedOriginParams(NamedOriginParams nop, long startMillis, long endMillis) {
    Preconditions3.checkNotNull(nop);
    this.name = nop.name;
    this.params = nop.params;
    this.origin = nop.origin;
    this.startMillis = startMillis;
    this.endMillis = endMillis;
  }

  @Override
  public String toString() {
    String paramsStr = String.valueOf(params);
    // The capacity matches the output: "origin=" and ",name=" add 13 characters and ",params="
    // adds 8. Origin "app", name "e" and params "{}" give 3+13+1+8+2 = 27, the length of
    // "origin=app,name=e,params={}".
    return new StringBuilder(
            String.valueOf(origin).length() + 13 + String.valueOf(name).length() + 8 + paramsStr.length())
        .append("origin=")
        .append(origin)
        .append(",name=")
        .append(name)
        .append(",params=")
        .append(paramsStr)
        .toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Opens the object; the returned position is handed to finishHeader at the end to close it.
    int start = ParcelWriter.beginObject(dest, 20293);
    // Field numbers 2 to 6 identify each value, so a reader must use the same numbers.
    ParcelWriter.writeString(dest, 2, name);
    ParcelWriter.writeParcelable(dest, 3, params, flags);
    ParcelWriter.writeString(dest, 4, origin);
    // Each long is preceded by a header giving its field number and a size of 8, the byte length
    // of a long.
    ParcelWriter.writeHeader(dest, 5, 8);
    dest.writeLong(startMillis);
    ParcelWriter.writeHeader(dest, 6, 8);
    dest.writeLong(endMillis);
    ParcelWriter.finishHeader(dest, start);
  }
}
