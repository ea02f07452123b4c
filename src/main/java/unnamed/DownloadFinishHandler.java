package unnamed;

import java.util.ArrayList;

// Told when the onboarding's placement batch ends: a failed batch goes to the resource table's error handling (the
// waiting screens are told it failed).
public final class DownloadFinishHandler {
    public final ResourceTable table;
    public final ArrayList results;
    public final DownloadCompletion completion;
    public final byte kind;

    public DownloadFinishHandler(ResourceTable table, ArrayList results, DownloadCompletion completion, byte kind) {
        this.table = table;
        this.results = results;
        this.completion = completion;
        this.kind = kind;
    }

    public void onFinished(boolean success) {
        if (!success) {
            table.handleErrorCode(ResourceDownloader.ERROR_NO_SERVER);
        }
    }
}
