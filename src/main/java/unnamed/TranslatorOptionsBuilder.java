/*
 * Holds two public strings, a source and a target language, with no checks.
 */
package unnamed;

public class TranslatorOptionsBuilder {
    public String sourceLanguage;

    public String targetLanguage;
}
