// Stand-in for the network type of the data transport library's connection info, numbered as the
// platform's connectivity types.
package unnamed;

public enum NetworkType {
    MOBILE(0), WIFI(1), MOBILE_MMS(2), MOBILE_SUPL(3), MOBILE_DUN(4), MOBILE_HIPRI(5), WIMAX(6), BLUETOOTH(7),
    DUMMY(8), ETHERNET(9), NONE(-1);

    public final int value;

    NetworkType(int value) {
        this.value = value;
    }
}
