package unnamed;

import java.io.Serializable;

/** The rule's example: its text, the highlighted span (start -1 for none) and the sound kind. */
public class ExampleRuleInfo implements Serializable {
    public final String text;
    public final int start, length;
    public final String soundType;

    public ExampleRuleInfo(String text, int start, int length, String soundType) {
        this.text = text;
        this.start = start;
        this.length = length;
        this.soundType = soundType;
    }
}
