package unnamed;

import java.io.Serializable;

/**
 * One item of an alphabet rules game: the rule (ruleId, its group, its text and the text of its
 * exceptions), the kind of question it makes (14 a listen question, 16 a rule with sound), the
 * sound to play and the two values a question compares.
 */
public final class AlphabetRuleItem implements Serializable {
    public int id;
    public int groupId;
    public int ruleId;
    public int kind;
    public int type;
    public int audio;
    public String name;
    public String text;
    public String exceptionText;
    public String firstValue;
    public String secondValue;

    @Override
    public String toString() {
        return text != null ? text : name;
    }
}
