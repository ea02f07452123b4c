// Stand-in for Crashlytics' report sender: with no network in this build, sending leaves the reports where they are
// and counts the attempt.
package unnamed;

import java.util.concurrent.Executor;

public class CrashReportSender {
    public int attempts;

    public void sendAll(Object dataTransportState, Executor executor) {
        attempts++;
    }
}
