// Stand-in for a renamed library internal (AesCmacParamsBuilder); only the members the code calls.
package unnamed;

public class AesCmacParamsBuilder {
    private static final AesCmacParamsBuilder DEFAULT_INSTANCE = new AesCmacParamsBuilder();

    // The message's default instance: no field set.
    public static AesCmacParamsBuilder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
