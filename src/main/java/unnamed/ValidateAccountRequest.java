/*
 * Parcelable request carrying a version, an optional account-accessor binder, a scopes result and
 * two flags. equals compares only the scopes and the accessors, and turns each binder into an
 * accessor object before comparing. writeToParcel writes all five fields as numbered entries
 * inside one header block.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ValidateAccountRequest extends ParcelableBase {
    /**
     * Instances are rebuilt from a parcel by this creator, so it has to read field numbers 1 to 5
     * as writeToParcel writes them.
     */
    public static final Parcelable.Creator<ValidateAccountRequest> CREATOR = new ValidateAccountRequestCreator((byte) 28);
    public final int version;
    public final IBinder accountAccessor;
    public final ConnectionResult scopes;
    public final boolean includeCached;
    public final boolean fromInternal;

    public ValidateAccountRequest(int version, IBinder accountAccessor, ConnectionResult scopes, boolean includeCached, boolean fromInternal) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.includeCached = includeCached;
        this.fromInternal = fromInternal;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof ValidateAccountRequest)) {
            return false;
        }
        ValidateAccountRequest other = (ValidateAccountRequest) object;
        // version, includeCached and fromInternal take no part in equality.
        if (!this.scopes.equals(other.scopes)) {
            return false;
        }
        AccountAccessor otherAccessor = null;
        IBinder binder = this.accountAccessor;
        AccountAccessor thisAccessor;
        // A missing binder gives a null accessor, so two requests without binders match on this
        // part.
        if (binder == null) {
            thisAccessor = null;
        } else {
            // Prefer the local implementation, otherwise wrap the remote binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // A local AccountAccessor behind the binder is used directly; otherwise the binder is
            // wrapped in a proxy under the same interface descriptor.
            thisAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                    : new BinderInterfaceProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 3);
        }
        IBinder otherBinder = other.accountAccessor;
        if (otherBinder != null) {
            // Resolves the other request's binder the same way.
            IInterface localInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                    : new BinderInterfaceProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 3);
        }
        return ObjectsUtil.equal(thisAccessor, otherAccessor);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the position that finishHeader needs to close the block after all
        // fields are written.
        int writeHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Each int-sized field gets a header with its field number and size 4, written just before
        // the value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // Binder and parcelable fields go through helpers that write their own field headers.
        ParcelWriter.writeBinder(parcel, 2, this.accountAccessor);
        ParcelWriter.writeParcelable(parcel, 3, this.scopes, flags);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // Booleans are written as the int 1 or 0.
        parcel.writeInt(this.includeCached ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.fromInternal ? 1 : 0);
        ParcelWriter.finishHeader(parcel, writeHeader);
    }
}
