package unnamed;

/**
 * A course language's BCP 47 tag for the speech recognizer and whether dictation works in it.
 */
public final class SpeechLocale {
    public final String languageTag;
    public final boolean supportsSpeech;

    public SpeechLocale(String languageTag, boolean supportsSpeech) {
        this.languageTag = languageTag;
        this.supportsSpeech = supportsSpeech;
    }
}
