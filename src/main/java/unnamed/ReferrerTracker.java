package unnamed;

/** What TypedDispatcher answers as a ReferrerTracker (the methods it declares for it). */
public interface ReferrerTracker {
    Object createPreferences();
    Object extract(Object obj);
    String getGrantType();
    boolean canHandle(SourceRequest sourceRequest);
    Object getFlagValue();
}
