// Stand-in for the support SDK's Help Center (its article screen): with no support service here no article opens; the
// article asked for is remembered.
package unnamed;

import android.content.Context;

public final class HelpCenter {
    public static long lastArticleId = -1L;

    public static void openArticle(Context context, long articleId) {
        lastArticleId = articleId;
    }
}
