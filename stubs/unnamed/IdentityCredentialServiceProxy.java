// Stand-in for a renamed Play services / Firebase internal (IdentityCredentialServiceProxy); only the members the code calls.
package unnamed;

import android.os.Parcel;

public class IdentityCredentialServiceProxy {
    public void transact(Parcel a0, int a1) {
    }
}
