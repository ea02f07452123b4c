// Stand-in for the platform locale list wrapper of the support library: holds the LocaleList.
package unnamed;

import android.os.LocaleList;

public class LocaleListWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocaleListWrapper && localeList.equals(((LocaleListWrapper) o).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }
}
