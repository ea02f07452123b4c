// Stand-in for a Play services API client as the availability cache reads it (renamed): i() is the minimum version
// of Play services that it needs.
package unnamed;

public class ModelRequest {
    public final int minApkVersion;

    public ModelRequest(int minApkVersion) {
        this.minApkVersion = minApkVersion;
    }

    public int i() {
        return minApkVersion;
    }
}
