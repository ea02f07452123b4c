package unnamed;

/** What TaggedDispatcher3 answers as a ItemSelectListener (the methods it declares for it). */
public interface ItemSelectListener {
    void onError(Throwable error);
    String getUrl();
    boolean isNetworkError();
    void selectItem(int wordIndex);
}
