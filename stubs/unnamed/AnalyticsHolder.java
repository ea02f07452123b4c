// Stand-in for a renamed Play services / Firebase internal (AnalyticsHolder); only the members the code calls.
package unnamed;

public class AnalyticsHolder {
    public SurfaceProcessorWrapper processor;
}
