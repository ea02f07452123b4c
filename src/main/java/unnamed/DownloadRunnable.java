package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * The challenge words' download steps on the dashboard (SqliteSchemaHelper: secondary the
 * MainActivity, primary its delayed progress dialog). Kind 0: the words are downloading, the
 * progress dialog shows. Kind 1 (downloaded) and 2 (already stored): the dialog closes and the
 * challenge game opens.
 */
public final class DownloadRunnable implements Runnable {
    public final SqliteSchemaHelper host;
    public final byte kind;

    public DownloadRunnable(SqliteSchemaHelper host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) host.secondary;
        StateHolder3 progress = (StateHolder3) host.primary;
        if (kind == 0) {
            if (progress != null) progress.postShow(activity);
            return;
        }
        if (progress != null) progress.dismissDialog();
        activity.openWpGame();
    }
}
