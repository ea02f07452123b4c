package unnamed;

import java.util.ArrayList;

public class RuleEntry {
    public RuleEntry(String p0, String p1, String p2) {
    }

    public String shortInfo;

    public String key;

    public Object info;
}
