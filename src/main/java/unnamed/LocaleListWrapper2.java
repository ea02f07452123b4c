/*
 * Immutable wrapper around an Android LocaleList. It builds the list from a comma-separated tag
 * string, gives indexed access and a size, and delegates equality, hashing and toString to the
 * wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper2 {
    /**
     * Shared empty instance returned for null or empty input.
     */
    public static final LocaleListWrapper2 EMPTY = new LocaleListWrapper2(new LocaleListWrapper(new LocaleList(new Locale[0])));
    public final LocaleListWrapper impl;

    public LocaleListWrapper2(LocaleListWrapper impl) {
        this.impl = impl;
    }

    public final Locale get(int i) {
        return this.impl.localeList.get(i);
    }

    public static LocaleListWrapper2 forLanguageTags(String list) {
        // A limit of -1 keeps trailing empty tags. "en,fr," gives three entries, the last built
        // from "".
        if (list != null && !list.isEmpty()) {
            String[] tags = list.split(",", -1);
            Locale[] locales = new Locale[tags.length];
            for (int i = 0; i < locales.length; i++) {
                locales[i] = LocaleTagsHolder.index == -1 ? Locale.forLanguageTag(tags[i]) : Locale.forLanguageTag(tags[i]);
            }
            return new LocaleListWrapper2(new LocaleListWrapper(new LocaleList(locales)));
        }
        return EMPTY;
    }

    public final int size() {
        return this.impl.localeList.size();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares the wrapped LocaleListWrapper objects, while hashCode uses the inner
        // LocaleList.
        return obj instanceof LocaleListWrapper2 && this.impl.equals(((LocaleListWrapper2)obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.localeList.toString();
    }
}
