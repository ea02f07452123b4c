// Stand-in for a renamed library internal (HmacParams); only the members the code calls.
package unnamed;

public class HmacParams {
    private static final HmacParams DEFAULT_INSTANCE = new HmacParams();

    // The message's default instance: no field set.
    public static HmacParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
