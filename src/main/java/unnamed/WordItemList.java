package unnamed;

import java.util.ArrayList;

public class WordItemList {
    public WordItemList(ArrayList p0) {
    }
}
