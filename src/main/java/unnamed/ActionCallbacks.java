package unnamed;


/** The retry, refresh, continue, skip and cancel actions of a screen's message panel. */
public interface ActionCallbacks {
    void onRetry();

    void onRefresh();

    void onContinue();

    void onSkip();

    void onCancel();
}
