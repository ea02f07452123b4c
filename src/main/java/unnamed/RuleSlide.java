package unnamed;

import java.io.Serializable;

/** A rule's letter page: its recording (media id), the letters, the pronunciation and the letter kind's title and description. */
public final class RuleSlide implements Serializable {
    public final int sound;
    public final String ruleText, phonetic, letterType, letterName;

    public RuleSlide(int sound, String ruleText, String phonetic, String letterType, String letterName) {
        this.sound = sound;
        this.ruleText = ruleText;
        this.phonetic = phonetic;
        this.letterType = letterType;
        this.letterName = letterName;
    }
}
