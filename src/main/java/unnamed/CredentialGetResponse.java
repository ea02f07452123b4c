package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialGetResponse extends ParcelableBase {
  public static final Parcelable.Creator<CredentialGetResponse> CREATOR =
      new ParcelableCreator((byte) 23);

  /**
   * The pending intent; may be null when a credential response is present.
   */
  public final PendingIntent pendingIntent;

  /**
   * The credential response; may be null when a pending intent is present.
   */
  public final CredentialResponseData credentialResponse;

  public CredentialGetResponse(
      PendingIntent pendingIntent,
      CredentialResponseData credentialResponse) {
    this.pendingIntent = pendingIntent;
    this.credentialResponse = credentialResponse;
    if (this.pendingIntent == null && this.credentialResponse == null) {
      StateChecks.checkState("pendingIntent or createCredentialResponse must be specified.");
      throw null;
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out, 20293);
    ParcelWriter.writeParcelable(out, 1, this.pendingIntent, flags);
    ParcelWriter.writeParcelable(out, 2, this.credentialResponse, flags);
    ParcelWriter.endObjectHeader(out, start);
  }
}
