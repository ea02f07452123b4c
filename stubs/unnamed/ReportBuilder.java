// Stand-in for the Facebook SDK's ANR report: the reason and the stack, kept in memory once sent; nothing leaves this
// machine.
package unnamed;

import java.util.ArrayList;

public final class ReportBuilder {
    public static final ArrayList<ReportBuilder> sent = new ArrayList<>();

    public final String reason;
    public final String stackTrace;

    public ReportBuilder(String reason, String stackTrace) {
        this.reason = reason;
        this.stackTrace = stackTrace;
    }

    public static ReportBuilder create(String reason, String stackTrace) {
        return new ReportBuilder(reason, stackTrace);
    }

    public void send() {
        synchronized (sent) {
            sent.add(this);
        }
    }
}
