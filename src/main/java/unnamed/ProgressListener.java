package unnamed;

public class ProgressListener extends RuntimeException {
    public ProgressListener() {
    }

    public ProgressListener(String message) {
        super(message);
    }

    public FavoriteMainAdapter adapter;

    public Object favoriteData;

    public void setToolbarState(int p0) {
    }

    public void refreshAddButton() {
    }

    public void loadFavoriteItems(byte p0, FavoriteItem p1) {
    }

    public long lastSync;

    public Object languageId;

    public Object context;

    public long timestamp;

    public int courseId;

    public void onSyncStarted() {
    }

    public void onSyncFinished(int p0, int p1) {
    }

    public void onProgressSynced(int p0) {
    }

    public Object owner;

    public void onProgress(int p0, int p1) {
    }
}
