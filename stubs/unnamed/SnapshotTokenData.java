// Stand-in for a renamed Play services / Firebase internal (SnapshotTokenData); only the members the code calls.
package unnamed;

public class SnapshotTokenData {
    public static android.os.Parcelable.Creator CREATOR;
}
