// Stand-in for Firebase Storage (FirebaseStorage) under its shrunk name: the bucket's root reference.
// This build has no network, so the references' downloads fail (see FileReference).
package unnamed;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public FileReference getRootReference() {
        return new FileReference("");
    }

    public FileReference getConfig() {
        return getRootReference();
    }

    public FileReference getStorage() {
        return getRootReference();
    }
}
