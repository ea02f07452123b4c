// Stand-in for the renamed language pair builder of the translation library: source and target language codes (the
// model download names them language and targetLanguage).
package unnamed;

public class LanguageBuilder {
    public String source;
    public String target;
    public String language;
    public String targetLanguage;
}
