package unnamed;

/**
 * The download listener of a course resource file (a radio or audio track of the resource table): the completion
 * listener hears whether the file arrived.
 */
public class ResourceDownloadListener extends TaskListenerAdapter {
    public final ResourceTable table;
    public final DownloadCompletionListener listener;
    public final int kind;
    public final int radioId;
    public final int audioTracks;

    public ResourceDownloadListener(ResourceTable table, DownloadCompletionListener listener, int kind, int radioId, int audioTracks) {
        this.table = table;
        this.listener = listener;
        this.kind = kind;
        this.radioId = radioId;
        this.audioTracks = audioTracks;
    }

    @Override
    public void onFinished() {
        if (listener != null) {
            listener.onComplete(true);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (listener != null) {
            listener.onComplete(false);
        }
    }
}
