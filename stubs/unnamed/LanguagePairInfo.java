// Stand-in for ML Kit translate's logged language pair.
package unnamed;

public class LanguagePairInfo {
    public String sourceLanguage;
    public String targetLanguage;
}
