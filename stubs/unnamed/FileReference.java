// Stand-in for the cloud storage file reference (Firebase Storage's StorageReference) under its shrunk names.
// This build has no network: every download fails at once, and the callers fall back to their failure paths.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FileReference {
    public final String path;

    public FileReference(String path) {
        this.path = path == null ? "" : path;
    }

    public FileReference child(String name) {
        return new FileReference(path.isEmpty() ? name : path + "/" + name);
    }

    // Shrunk name of child.
    public FileReference a(String name) {
        return child(name);
    }

    // The download address of the file.
    public Task getTask() {
        return Tasks.forException(new IOException("No network: cannot reach storage file " + path));
    }

    public Task fetchUrl() {
        return getTask();
    }

    // Shrunk name of getTask.
    public Task g() {
        return getTask();
    }

    // The file's bytes.
    public Task k() {
        return Tasks.forException(new IOException("No network: cannot download storage file " + path));
    }

    // Downloads the file into a local file.
    public Task getFile(java.io.File destination) {
        return Tasks.forException(new IOException("No network: cannot download storage file " + path + " to " + destination));
    }

    // Downloads the file into a local file as a transfer task; with no server the task fails once its listeners
    // are set (it runs on the main thread after the caller's turn).
    public ReleasableTask download(java.io.File destination) {
        ReleasableTask task = new ReleasableTask();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task::execute);
        return task;
    }

    // The file's metadata (its update time).
    public Task getMetadata() {
        return Tasks.forException(new IOException("No network: cannot read storage file " + path));
    }

    // Other names of getTask (download address) and k (bytes).
    public Task requestUrl() {
        return getTask();
    }

    public Task requestContent() {
        return k();
    }

    // Deletes the stored file.
    public Task delete() {
        return Tasks.forException(new IOException("No network: cannot delete storage file " + path));
    }
}
