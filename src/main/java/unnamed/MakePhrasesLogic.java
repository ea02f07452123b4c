package unnamed;

import android.content.Context;

/**
 * The make-phrases game's phrase cutter for one screen: the course language it works in and the
 * phrase's parts once split (splitWords, cached so that a rebuilt board shows the same tiles).
 * singleWord is set when the phrase was one word, cut into pieces.
 */
public final class MakePhrasesLogic {
    public final Context context;
    public final int languageId;
    public String[] splitWords;
    public boolean singleWord;

    public MakePhrasesLogic(Context context) {
        this.context = context;
        this.languageId = context == null ? 0 : AppUtils.getCurrentCourseCode(context);
    }
}
