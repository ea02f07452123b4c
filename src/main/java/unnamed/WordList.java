package unnamed;

public class WordList {
    public Object items;
}
