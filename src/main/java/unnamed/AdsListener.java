package unnamed;


/** Told when ads are turned off and when the task that changes them has finished. */
public interface AdsListener {
    void disableAds();

    void onFinished();
}
