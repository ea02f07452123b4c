package unnamed;

/**
 * Kind 0: the course check found resources to download while on the connection type that
 * BaseAuthActivity hands over to the UI thread; it starts the course's resource download there.
 */
public final class CourseDownloadRunnable implements Runnable {
    public final byte kind;
    public final BaseAuthActivity activity;
    public final boolean premium;

    public CourseDownloadRunnable(byte kind, BaseAuthActivity activity, boolean premium) {
        this.kind = kind;
        this.activity = activity;
        this.premium = premium;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        ResourceDownloader.getInstance(activity, premium).startDownload(false);
    }
}
