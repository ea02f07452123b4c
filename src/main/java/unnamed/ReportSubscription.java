package unnamed;

// A running subscription of the first report screen (ReportFirstFragment.subscription), closed with its view or
// when its load fails. (Subscription is the event bus annotation's name.)
public interface ReportSubscription {
    void close();
}
