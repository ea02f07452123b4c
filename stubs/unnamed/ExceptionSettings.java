// Stand-in for Crashlytics' session settings (custom exception events kept per session, mini dumps); also
// held as the listener settings of the report screen (its container id).
package unnamed;

public class ExceptionSettings {
    public final int maxCustomExceptionEvents;
    public final boolean includeMiniDump;

    public ExceptionSettings(int maxCustomExceptionEvents, boolean includeMiniDump) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.includeMiniDump = includeMiniDump;
    }
}
