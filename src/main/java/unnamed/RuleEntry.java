package unnamed;

public class RuleEntry {
    public RuleEntry(String p0, String p1, String p2) {
    }

    public boolean shortInfo;

    public Object key;

    public boolean info;
}
