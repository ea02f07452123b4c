/*
 * Receives strings as download URLs and appends a record for each to a shared results list,
 * choosing the target folder by kind. Kinds 0, 1 and 4 add a DownloadEntry aimed at the session's
 * image directory for index, and kinds 2 and 3 aim it at the database directory. Kinds 5 and 7,
 * and 6 or any other value, build a DownloadRequestBuilder aimed at a folder under the app's files
 * directory named from FolderNames.prefix and index. These last kinds act only while the session
 * still holds a live Context.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class StringCollector implements StringConsumer {
    public final byte kind;
    public final ResourceTable session;
    public final int index;
    /**
     * The list is shared with the caller; accept only appends to it, so the caller sees each new
     * record, whether a DownloadEntry or a built request.
     */
    public final ArrayList results;

    /**
     * Stores the arguments as given; kind selects the branch taken in accept.
     */
    public StringCollector(ResourceTable session, int index, ArrayList results, byte b) {
        this.kind = b;
        this.session = session;
        this.index = index;
        this.results = results;
    }

    // The first int is not used; only the second one is kept as the index.
    public StringCollector(ResourceTable session, int ignoredIndex, int index, ArrayList results, byte b) {
        this.kind = b;
        this.session = session;
        this.index = index;
        this.results = results;
    }

    @Override
    public final void accept(String string) {
        String string2;
        switch (this.kind) {
            case 0: {
                ResourceTable storageSession = this.session;
                int sessionId = this.index;
                ArrayList imageEntries = this.results;
                
                DownloadEntry imageEntry = new DownloadEntry();
                imageEntry.url = string;
                // The directory is looked up for every accepted string from the index fixed at
                // construction, so all entries from one collector share it.
                imageEntry.dirPath = storageSession.getImagesDirectory(sessionId);
                
                imageEntries.add(imageEntry);
                break;
            }
            case 1: {
                // Same logic as above
                ResourceTable storageSession = this.session;
                int sessionId = this.index;
                ArrayList imageEntries = this.results;
                
                DownloadEntry imageEntry = new DownloadEntry();
                imageEntry.url = string;
                imageEntry.dirPath = storageSession.getImagesDirectory(sessionId);
                
                imageEntries.add(imageEntry);
                break;
            }
            case 2: {
                ResourceTable databaseSession = this.session;
                int sessionId2 = this.index;
                ArrayList databaseEntries = this.results;
                
                DownloadEntry databaseEntry = new DownloadEntry();
                databaseEntry.url = string;
                // Database kinds differ from image kinds only in this directory lookup.
                databaseEntry.dirPath = databaseSession.getDatabaseDirectory(sessionId2);
                
                databaseEntries.add(databaseEntry);
                break;
            }
            case 3: {
                // Same logic as above
                ResourceTable databaseSession = this.session;
                int sessionId2 = this.index;
                ArrayList databaseEntries = this.results;
                
                DownloadEntry databaseEntry = new DownloadEntry();
                databaseEntry.url = string;
                databaseEntry.dirPath = databaseSession.getDatabaseDirectory(sessionId2);
                
                databaseEntries.add(databaseEntry);
                break;
            }
            case 4: {
                // Same logic as case 0
                ResourceTable storageSession = this.session;
                int sessionId = this.index;
                ArrayList imageEntries = this.results;
                
                DownloadEntry imageEntry = new DownloadEntry();
                imageEntry.url = string;
                imageEntry.dirPath = storageSession.getImagesDirectory(sessionId);
                
                imageEntries.add(imageEntry);
                break;
            }
            case 5:
            case 7: {
                ResourceTable resourceTable = this.session;
                int n = this.index;
                ArrayList downloads = this.results;
                // With no context reference, or one already cleared, the string is dropped without
                // any record or error.
                if (resourceTable.contextRef != null && resourceTable.contextRef.get() != null) {

                    // For example, with files dir /data/files and index 5, the folder is
                    // /data/files/SoundsDirectory/ followed by FolderNames.prefix(2) and 5/,
                    // always ending in a slash.
                    string2 = ((Context)resourceTable.contextRef.get()).getFilesDir().getAbsolutePath() + "/SoundsDirectory/" + FolderNames.prefix(2) + n + "/";
                    DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(string, string2);
                    // start runs before build, and the value build returns, not the builder, is
                    // what lands in results.
                    downloadRequest.start();
                    downloads.add(downloadRequest.build());

                }
                break;
            }
            case 6:
            default: {
                ResourceTable resourceTable = this.session;
                int n = this.index;
                ArrayList downloads = this.results;
                if (resourceTable.contextRef != null && resourceTable.contextRef.get() != null) {

                    // Same as kinds 5 and 7 but the folder is named from FolderNames.prefix(3);
                    // unknown kinds fall here too.
                    string2 = ((Context)resourceTable.contextRef.get()).getFilesDir().getAbsolutePath() + "/SoundsDirectory/" + FolderNames.prefix(3) + n + "/";
                    DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(string, string2);
                    downloadRequest.start();
                    downloads.add(downloadRequest.build());

                }
            }
        }
    }
}
