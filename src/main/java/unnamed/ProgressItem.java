package unnamed;

// One row of the statistics progress list (letters, alphabet, words, phrases): its type, the
// connector drawn above and below its circle (-1 for none), its title, and the learned count out
// of the total once loaded.
public class ProgressItem {
    public int type;
    public int lineAboveRes;
    public int lineBelowRes;
    public String title;
    public int count;
    public int total;

    public ProgressItem(int type, int lineAboveRes, int lineBelowRes, String title) {
        this.type = type;
        this.lineAboveRes = lineAboveRes;
        this.lineBelowRes = lineBelowRes;
        this.title = title;
    }
}
