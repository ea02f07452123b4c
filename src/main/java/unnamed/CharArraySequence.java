/*
 * Presents a char array as a CharSequence, building its String form once and caching it.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public String cachedString;
    public char[] chars;

    @Override
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override
    public final int length() {
        return this.chars.length;
    }

    @Override
    public final CharSequence subSequence(int i, int i1) {
        // End is exclusive: subSequence(2, 5) copies the three chars at 2, 3 and 4.
        return new String(this.chars, i, i1 - i);
    }

    @Override
    public final String toString() {
        // After the first call the cached String is returned, so later changes to chars no longer
        // show in toString.
        String s = this.cachedString;
        if(s == null) {
            s = new String(this.chars);
            this.cachedString = s;
        }

        return s;
    }
}
