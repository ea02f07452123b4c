/*
 * Background task that either sets one user property or asks for user properties, depending on
 * which constructor built it. run hands the work to the analytics host's EventService after
 * checking that the service is not null. For a query task, cancel puts null into the waiting
 * ResultReceiverBox.
 */
package unnamed;

import java.util.Objects;

/**
 * kind decides what payload holds: 0 means a String value to set, 1 means a ResultReceiverBox
 * waiting for properties.
 */
public final class UserPropertyTask extends TaskBase {
    public final AnalyticsHost analytics;
    public final String name;
    public final String origin;
    public final boolean persist;
    public final Object payload;
    public final byte kind;

    public UserPropertyTask(AnalyticsHost analyticsHost, String name, String origin, boolean persist, ResultReceiverBox resultCallback3) {
        super(analyticsHost, true);
        this.kind = (byte) 1;
        this.name = name;
        this.origin = origin;
        this.persist = persist;
        this.payload = resultCallback3;
        Objects.requireNonNull(analyticsHost);
        this.analytics = analyticsHost;
    }

    public UserPropertyTask(AnalyticsHost analyticsHost, String name, String origin, String value, boolean persist) {
        super(analyticsHost, true);
        this.kind = (byte) 0;
        this.name = name;
        this.origin = origin;
        this.payload = value;
        this.persist = persist;
        Objects.requireNonNull(analyticsHost);
        this.analytics = analyticsHost;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case  (byte) 0:
                EventService service = this.analytics.service;
                Preconditions2.checkNotNull(service);
                String str = (String) this.payload;
                // The String payload is wrapped in a StringValue and sent with this task's
                // timestamp from the base class.
                service.setUserProperty(this.name, this.origin, new StringValue(str), this.persist, this.timestamp);
                return;
            // Any kind other than 0 is treated as a query, so payload must be a ResultReceiverBox.
            default:
                service = this.analytics.service;
                Preconditions2.checkNotNull(service);
                service.getUserProperties(this.name, this.origin, this.persist, (ResultReceiverBox) this.payload);
                return;
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            // Only query tasks react here; for a set task, cancel does nothing.
            case (byte) 1:
                ((ResultReceiverBox) this.payload).put(null);
                return;
            default:
                return;
        }
    }
}
