package unnamed;

/**
 * One grammar rule of the table rules (Media rows of type 50): the rule key (InfoS1), its text in
 * the translation language (Info) and its short label in the learning language (InfoShort).
 */
public class RuleEntry {
    public final String key;
    public final String info;
    public final String shortInfo;

    public RuleEntry(String key, String info, String shortInfo) {
        this.key = key;
        this.info = info;
        this.shortInfo = shortInfo;
    }
}
