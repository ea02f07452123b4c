// Stand-in for ML Kit's logged error summary of a session: its length and its error lists, with the HTTP code.
package unnamed;

import java.util.List;

public class ErrorSummary {
    public final long durationMs;
    public final List handledErrors;
    public final List partiallyHandledErrors;
    public final List unhandledErrors;
    public final int httpResponseCode;

    public ErrorSummary(SessionParams params) {
        this.durationMs = params.elapsed;
        this.handledErrors = params.primaryItems;
        this.partiallyHandledErrors = params.secondaryItems;
        this.unhandledErrors = params.extraItems;
        this.httpResponseCode = params.status;
    }
}
