package unnamed;

import java.util.ArrayList;

/**
 * A page of the rules lesson pager. formatMode picks the page: 101 a rule with its words, 119 a
 * letter, 120 the exceptions list.
 */
public class LessonItem {
    public final String formula;
    public final byte formatMode;
    public final byte itemType;
    public final RuleSlide letterObject;
    public final WordSlide rules_preview;
    public final ArrayList exceptionsObject;

    public LessonItem(String formula, int formatMode, RuleSlide letterObject, WordSlide rulesPreview, ArrayList exceptions) {
        this.formula = formula;
        this.formatMode = (byte) formatMode;
        this.itemType = (byte) formatMode;
        this.letterObject = letterObject;
        this.rules_preview = rulesPreview;
        this.exceptionsObject = exceptions;
    }
}
