package unnamed;

public class WordResult {
    public boolean wordId;
}
