package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Carries an activity result (request code, result code and intent) as a Parcelable and reports it
 * as a Status. A result code of 0 reads as canceled, and any other code, such as -1 or 1, reads as
 * success.
 */
public final class ActivityResultWrapper extends ParcelableBase implements Resultable {
	public static final Parcelable.Creator<ActivityResultWrapper> CREATOR = new ValidateAccountRequestCreator((byte) 20);
	public final Intent data;
	public final int requestCode;
	public final int resultCode;

	public ActivityResultWrapper(int requestCode, int resultCode, Intent data) {
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}

	@Override
	public final Status getStatus() {
		if (this.resultCode == 0) {
			return Status.RESULT_CANCELED;
		} else {
			return Status.RESULT_SUCCESS;
		}
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Fields 1 and 2 each get a header of size 4 before their int, and field 3 is the intent.
		// finishHeader closes the object begun at headerPosition, so it must come after every
		// field is written.
		int headerPosition = ParcelWriter.beginObject(dest, 20293);
		ParcelWriter.writeHeader(dest, 1, 4);
		dest.writeInt(this.requestCode);
		ParcelWriter.writeHeader(dest, 2, 4);
		dest.writeInt(this.resultCode);
		ParcelWriter.writeParcelable(dest, 3, this.data, flags);
		ParcelWriter.finishHeader(dest, headerPosition);
	}
}
