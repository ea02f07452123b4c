// Stand-in for Kotlin's CharRange (renamed): the characters from first to last, inclusive.
package unnamed;

import java.util.Iterator;

public final class CharSpan implements Iterable<Character> {
    public final char first;
    public final char last;

    public CharSpan(char first, char last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Character> iterator() {
        return new Iterator<Character>() {
            int next = first;

            @Override
            public boolean hasNext() {
                return next <= last;
            }

            @Override
            public Character next() {
                // There is no end check here, unlike Kotlin's iterator, which throws
                // NoSuchElementException past last.
                return (char) next++;
            }
        };
    }
}
