/*
 * Copies two strings from a LanguageBuilder, taking source and target when they are non-null and
 * otherwise falling back to language and targetLanguage.
 */
package unnamed;

public final class ResolvedPair {
    public final String first;
    public final String second;

    public ResolvedPair(LanguageBuilder tl) {
        first = tl.source != null ? tl.source : tl.language;
        second = tl.target != null ? tl.target : tl.targetLanguage;
    }
}
