package unnamed;

import java.util.ArrayList;

// A sound pack of the onboarding's placement batch (kind 5 words, 6 phrases of languageId).
public final class SoundDownloadCallback {
    public final ResourceTable table;
    public final int languageId;
    public final ArrayList results;
    public final byte kind;

    public SoundDownloadCallback(ResourceTable table, int languageId, ArrayList results, byte kind) {
        this.table = table;
        this.languageId = languageId;
        this.results = results;
        this.kind = kind;
    }
}
