// Stand-in for ML Kit's translator interface under its shrunk name (LanguageTranslator): a translator is closed when its owner's
// lifecycle ends.
package unnamed;

public interface LanguageTranslator {
    void close();
}
