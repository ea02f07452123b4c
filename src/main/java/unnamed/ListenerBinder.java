package unnamed;

/** What ClickAndTouchHandler answers as a ListenerBinder (the methods it declares for it). */
public interface ListenerBinder {
    void dismissDialog();
    void onStarted();
}
