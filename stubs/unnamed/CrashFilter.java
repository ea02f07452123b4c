// Stand-in for Crashlytics' crash file filter: the file names that start with the prefix.
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class CrashFilter implements FilenameFilter {
    public final String prefix;

    public CrashFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
