package unnamed;

/** The answer to a vocabulary page's microphone permission request (kind 24): once granted, listening starts. */
public final class ViewClickEvent implements PermissionResultCallback {
    public final VocabularySpeechFragment page;
    public final byte kind;

    public ViewClickEvent(VocabularySpeechFragment page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onPermissionsResult(Object granted) {
        if (Boolean.TRUE.equals(granted) && page.getActivity() != null && !page.destroyed) {
            page.checkConnectionAndStart(page.getActivity());
        }
    }
}
