// Stand-in for a renamed Play services / Firebase internal (MeasurementPrefs); only the members the code calls.
package unnamed;

public class MeasurementPrefs {
    public Object deepLinkRetrieved;
}
