// Stand-in for the measurement SDK's flag factory holder: factory makes its boolean flags (Phenotype flags over the
// default flag storage; with no flag service each keeps its default).
package unnamed;

public class FlagsSource {
    public static final CallbackAdapter factory = new CallbackAdapter(StorageOption.DEFAULT);
    public static Object instance;
}
