// Stand-in for a renamed Play services / Firebase internal (MeasurementListener); only the members the code calls.
package unnamed;

public class MeasurementListener {
    public static Object getInstance() {
        return null;
    }
    public Object context;
    public static Object instance;
}
