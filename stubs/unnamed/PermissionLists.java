// Stand-in for the login SDK's permission lists (Facebook's PermissionsLists): the permission names of an access token
// sorted by status.
package unnamed;

import java.util.ArrayList;

public final class PermissionLists {
    public final byte kind;
    public ArrayList grantedPermissions;
    public ArrayList declinedPermissions;
    public ArrayList expiredPermissions;

    public PermissionLists(byte kind) {
        this.kind = kind;
    }
}
