package unnamed;

public class RuleEntry {
    public RuleEntry(String p0, String p1, String p2) {
    }

    public String shortInfo;

    public Object key;

    public Object info;
}
