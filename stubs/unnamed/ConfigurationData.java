// Stand-in for a renamed Play services / Firebase internal (ConfigurationData); only the members the code calls.
package unnamed;

public class ConfigurationData {
    public static android.os.Parcelable.Creator CREATOR;
}
