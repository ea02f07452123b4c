/*
 * Passes its target straight to the KeyBuilder constructor and adds nothing.
 */
package unnamed;

public final class SearchWordsWrapper extends KeyBuilder {
    public SearchWordsWrapper(GeneratedMessage target) {
        super(target);
    }
}
