/*
 * Holds an activity's result code with its optional result Intent, prints the two standard codes
 * by name, and writes both fields into a Parcel, with the Intent behind a presence flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Creator<ActivityResult> CREATOR = new TypedCreator((byte) 3);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent intent, int resultCode) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        // No special objects such as file descriptors are flagged for this parcelable.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityResult{");
        sb.append("resultCode=");
        int i = this.resultCode;
        // Any code other than RESULT_OK and RESULT_CANCELED prints as a number.
        sb.append(i != Activity.RESULT_OK ? i != Activity.RESULT_CANCELED ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws NullPointerException on a null parcel before anything is written.
        parcel.getClass();
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // Writes 1 followed by the Intent, or just 0, so a reader can tell whether Intent data
        // follows the result code.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }
}
