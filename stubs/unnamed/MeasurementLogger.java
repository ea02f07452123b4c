// Stand-in for a renamed Play services / Firebase internal (MeasurementLogger); only the members the code calls.
package unnamed;

public class MeasurementLogger {
    public LogChannel error;
    public Object verbose;
}
