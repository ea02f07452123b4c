// Stand-in for a renamed Play services / Firebase internal (FlagOverridesData); only the members the code calls.
package unnamed;

public class FlagOverridesData {
    public static android.os.Parcelable.Creator CREATOR;
}
