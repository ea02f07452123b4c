package unnamed;

/** The folder name of a content type's sounds and images (2 words, 3 phrases), as AppUtils names it. */
public final class FolderNames {
    public static String prefix(int type) {
        return AppUtils.getGroupFolderName(type);
    }
}
