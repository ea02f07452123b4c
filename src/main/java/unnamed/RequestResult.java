package unnamed;

/** What TaggedDispatcher3 answers as a RequestResult (the methods it declares for it). */
public interface RequestResult {
    void onSuccess(Object value);
    String getContentType();
}
