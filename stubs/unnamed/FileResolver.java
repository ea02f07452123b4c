// Stand-in for the support chat's attachment resolver: turns picked URIs into files.
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileResolver {
    public final FileFetcher fileFetcher = new FileFetcher();

    public static class FileFetcher {
        // File URIs map to their files; other URIs (content providers) give none here.
        public List<File> fetchFilesFromUris(ArrayList uris) {
            ArrayList<File> files = new ArrayList<>();
            for (Object o : uris) {
                Uri uri = (Uri) o;
                if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                    files.add(new File(uri.getPath()));
                }
            }
            return files;
        }
    }
}
