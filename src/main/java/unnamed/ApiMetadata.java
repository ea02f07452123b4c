/*
 * Describes a parcelable pair of optional compliance options and an enabled flag, plus a mutable
 * skipHeader switch. equals and hashCode both cover all three values, while toString prints only
 * the options. writeToParcel either writes a tagged object with two fields or, when skipHeader is
 * set, writes nothing and instead shrinks the parcel by four bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApiMetadata extends BaseParcelable {
    
    public final static Parcelable.Creator<ApiMetadata> CREATOR = Creators.API_METADATA;
    public final static ApiMetadata DEFAULT;
    public boolean skipHeader;
    public final ComplianceOptions complianceOptions;
    public final boolean isEnabled;

    static {
        // DEFAULT has null options, is disabled and keeps skipHeader false, so it writes a full
        // object.
        ApiMetadata defaultMetadata = new ApiMetadata(null, false);
        defaultMetadata.skipHeader = false;
        DEFAULT = defaultMetadata;
    }
    
    public ApiMetadata(final ComplianceOptions complianceOptions, final boolean isEnabled) {
        this.complianceOptions = complianceOptions;
        this.isEnabled = isEnabled;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o instanceof ApiMetadata) {
            final ApiMetadata apiMetadata = (ApiMetadata) o;
            return ObjectsUtil.equal(this.complianceOptions, apiMetadata.complianceOptions) && this.skipHeader == apiMetadata.skipHeader && this.isEnabled == apiMetadata.isEnabled;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        final boolean skipHeader = this.skipHeader;
        final boolean isEnabled = this.isEnabled;
        return Arrays.hashCode(new Object[]{this.complianceOptions, skipHeader, isEnabled});
    }
    
    @Override
    public String toString() {
        final String value = String.valueOf(this.complianceOptions);
        // The capacity 31 is the 30 characters of the prefix plus the closing parenthesis, so only
        // the options text needs extra room.
        return Analytics.concat(new StringBuilder(value.length() + 31), "ApiMetadata(complianceOptions=", value, ")");
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        if (this.skipHeader) {
            // Moves both position and size back by one int, removing the four bytes written just
            // before this call; the caller must have written them, or earlier data is cut.
            parcel.setDataPosition(parcel.dataPosition() - 4);
            parcel.setDataSize(parcel.dataSize() - 4);
            return;
        }
        parcel.writeInt(-204102970);
        final int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.complianceOptions, flags);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.isEnabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
