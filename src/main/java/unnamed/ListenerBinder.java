package unnamed;

/** What ClickAndTouchHandler answers as a ListenerBinder (the methods it declares for it). */
public interface ListenerBinder {
    void dismissDialog();
    void listen(SnapshotHolder snapshotHolder, VersionHolder versionHolder, TypedHandler typedHandler, TypedHandler typedHandler2);
    void unlisten(SnapshotHolder snapshotHolder);
    void onStarted();
}
