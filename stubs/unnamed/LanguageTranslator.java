// Stand-in for ML Kit's translator interface (Translator): a translator is closed when its owner's
// lifecycle ends.
package unnamed;

public interface LanguageTranslator {
    void close();
}
