// Stand-in for a renamed library class that AppRatingHelper, CancelFlowFragment use.
package unnamed;

public class ProfilingSettings {
    public ProfilingSettings(byte p0, boolean p1) {
    }

    public boolean enabled;

    public ProfilingSettings(byte p0) {
    }
}
