package unnamed;

import java.util.ArrayList;

public class WordList {
    public ArrayList items;
}
