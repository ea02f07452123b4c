package unnamed;

import java.util.function.Predicate;

/**
 * Drops the games the favourites games popup must not offer: the word games (kind 0) when the list
 * holds no words, the phrase games (kind 1) when it holds no sentences.
 */
public final class FavoriteFilter implements Predicate {
    public final FavoritePopupFragment fragment;
    public final byte kind;

    public FavoriteFilter(FavoritePopupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        return kind == 0 ? fragment.words <= 0 : fragment.sentences <= 0;
    }
}
