// Stand-in for Crashlytics' LogFileManager (renamed): the store of the log lines kept with crash reports.
package unnamed;

public final class CrashLogManager {
    public final LogStore store = new LogStore();
}
