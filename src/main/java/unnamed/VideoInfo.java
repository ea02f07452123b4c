package unnamed;

/**
 * One video of a video lessons list: values holds the category id, the subcategory id, the
 * subcategory's name and the video's URL, in that order (what YoutubePlayerActivity is started
 * with).
 */
public final class VideoInfo {
    public final String[] values;

    public VideoInfo(String categoryId, String subcategoryId, String subcategory, String url) {
        this.values = new String[] {categoryId, subcategoryId, subcategory, url};
    }
}
