package unnamed;

/** Completion listener of an in-game duration upload: it keeps the sync thread that sent it. */
public final class UploadCompleteListener {
    public final Object source;

    public UploadCompleteListener(Object source) {
        this.source = source;
    }
}
