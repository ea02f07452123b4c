package unnamed;

import java.util.ArrayList;

// One file of the onboarding's placement batch (kind: 5 iterations, 6/8 images, 9-12 databases; languageId for a
// database).
public final class DownloadStepCallback {
    public final ResourceTable table;
    public final int languageId;
    public final ArrayList results;
    public final byte kind;

    public DownloadStepCallback(ResourceTable table, ArrayList results, byte kind) {
        this(table, -1, results, kind);
    }

    public DownloadStepCallback(ResourceTable table, int languageId, ArrayList results, byte kind) {
        this.table = table;
        this.languageId = languageId;
        this.results = results;
        this.kind = kind;
    }
}
