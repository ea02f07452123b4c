// Stand-in for a renamed Play services / Firebase internal (MeasurementFlagSource); only the members the code calls.
package unnamed;

public class MeasurementFlagSource {
    public static final java.util.function.Supplier<Object> supplier = MeasurementFlags::new;
}
