// Stand-in for the support chat's attachment callback: keeps the files resolved from the picked URIs.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListCallback extends zendesk.core.Callback<List<File>> {
    public final ArrayList<File> files = new ArrayList<>();

    @Override
    public void internalSuccess(List<File> result) {
        files.clear();
        files.addAll(result);
    }
}
