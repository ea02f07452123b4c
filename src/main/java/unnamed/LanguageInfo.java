package unnamed;

/**
 * Speech settings of one course language: its BCP 47 tag for the speech recognizer and whether the
 * recognizer handles it well enough for speech games and their hints.
 */
public final class LanguageInfo {
    public final String languageTag;
    public final boolean speechSupported;
    public final boolean hintSupported;

    public LanguageInfo(String languageTag, boolean speechSupported) {
        this.languageTag = languageTag;
        this.speechSupported = speechSupported;
        this.hintSupported = speechSupported;
    }
}
