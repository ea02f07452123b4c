// Stand-in for ML Kit translate's logged translator event, about one language pair.
package unnamed;

public class TranslatorEvent {
    public final LanguagePairInfo languagePair;

    public TranslatorEvent(LanguagePairInfo languagePair) {
        this.languagePair = languagePair;
    }
}
