package unnamed;

import android.text.SpannableString;

import java.util.ArrayList;

/**
 * A word (or phrase) of a course as the search, filter and game screens use it: its ids in the
 * course tree, its texts, and the state the screens give it.
 */
public class WordItem extends SearchItem {
    public int key;
    public int topicId;
    public int levelId;
    public int groupId;
    public int category;
    public int level;
    public int status;
    public int wordType;
    public int resourceId;
    public int image;
    public int genderId;
    public int posId;
    public int numberId;
    public int presentationId;
    public String name;
    public String text;
    public String altText;
    public String extraText;
    public String translation = "";
    public String translationExtra;
    public String phonetic = "";
    public String phonemic = "";
    public ArrayList matchWords;
    public ArrayList matchPositions;
    public boolean downloaded;
    public boolean wrong;
    public boolean isWord;

    public WordItem() {
    }

    public WordItem(int id, String name, boolean isWord) {
        this.id = id;
        this.wordId = id;
        this.key = id;
        this.name = name;
        this.text = name;
        this.isWord = isWord;
    }

    /** The item's title with the first match of the query marked. */
    public CharSequence buildTitle(int baseColor, int highlightColor, BaseActivity activity, String query) {
        String title = this.name != null ? this.name : (this.text != null ? this.text : "");
        return SearchAdapter.highlightQuery(title, baseColor, highlightColor, query);
    }

    /** The item's text (or, without one, its title) with the first match of the query marked. */
    public CharSequence formatText(int baseColor, int highlightColor, BaseActivity activity, String query) {
        String shown = this.text != null ? this.text : (this.name != null ? this.name : "");
        SpannableString content = SearchAdapter.highlightQuery(shown, baseColor, highlightColor, query);
        return content;
    }
}
