// Stand-in for a renamed Play services / Firebase internal (ItemDataH); only the members the code calls.
package unnamed;

public class ItemDataH {
    public Object audioId;
    public Object imageId;
    public int learnGender;
    public Object learnSearchText;
    public Object learnText;
    public Object learnTextAscii;
    public Object levelId;
    public int nativeGender;
    public Object nativeSearchText;
    public Object nativeText;
    public Object nativeTextAscii;
    public int numberId;
    public Object phoneme;
    public int posId;
    public Object presentationId;
    public Object subtopicId;
    public Object topicId;
    public Object transliteration;
    public Object transliterationAscii;
    public Object wordId;
}
