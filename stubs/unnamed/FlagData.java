// Stand-in for a renamed Play services / Firebase internal (FlagData); only the members the code calls.
package unnamed;

public class FlagData {
    public static android.os.Parcelable.Creator CREATOR;
}
