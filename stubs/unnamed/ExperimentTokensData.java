// Stand-in for a renamed Play services / Firebase internal (ExperimentTokensData); only the members the code calls.
package unnamed;

public class ExperimentTokensData {
    public static android.os.Parcelable.Creator CREATOR;
}
