// Stand-in for a renamed Play services / Firebase internal (AnalyticsConnectorRegistrar); only the members the code calls.
package unnamed;

public class AnalyticsConnectorRegistrar {
    public static Object zza(ComponentContainer a0) {
        return null;
    }
}
