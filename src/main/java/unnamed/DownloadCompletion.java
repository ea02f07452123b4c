package unnamed;

import java.util.ArrayList;

// The end of the onboarding's placement batch and the results its files add.
public final class DownloadCompletion {
    public final ResourceTable table;
    public final ArrayList results;

    public DownloadCompletion(ResourceTable table, ArrayList results) {
        this.table = table;
        this.results = results;
    }
}
