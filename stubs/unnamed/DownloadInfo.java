// Stand-in for the download library's breakpoint info (renamed): what is known about one task's file
// (its id, url, folder and name, total length) and the bytes already written, per block.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadInfo {
    /** The file name, once the url or the response has given one. */
    public static final class NameHolder {
        public volatile String value;
    }

    /** Where the file is written. */
    public static final class FileRef {
        public volatile String filePath;
    }

    /** One byte range of the file and the bytes of it already written. */
    public static final class Piece {
        public final long start;
        public final long length;
        public final AtomicLong progress;

        public Piece(long start, long length, long written) {
            this.start = start;
            this.length = length;
            this.progress = new AtomicLong(written);
        }
    }

    public final int id;
    public final String url;
    public final File parentFile;
    public final NameHolder nameHolder = new NameHolder();
    public final FileRef blockInfo = new FileRef();
    public final ArrayList pieces = new ArrayList();
    /** The url's key under which the name is kept, and whether the name came from the task. */
    public final String key;
    public boolean providesName;
    public long totalLength;

    public DownloadInfo(int id, String url, File parentFile, String filename) {
        this.id = id;
        this.url = url;
        this.parentFile = parentFile;
        this.key = url;
        this.nameHolder.value = filename;
        this.providesName = filename != null;
        if (filename != null && parentFile != null) {
            this.blockInfo.filePath = new File(parentFile, filename).getAbsolutePath();
        }
    }

    public final Piece getBlock(int index) {
        return (Piece) pieces.get(index);
    }

    /** The file's length: the sum of the blocks' lengths when the blocks are known. */
    public final long getTotalLength() {
        if (pieces.isEmpty()) {
            return totalLength;
        }
        long sum = 0;
        for (Object p : pieces) {
            sum += ((Piece) p).length;
        }
        return sum;
    }

    /** The bytes already written, over all blocks. */
    public final long elapsed() {
        long sum = 0;
        for (Object p : pieces) {
            sum += ((Piece) p).progress.get();
        }
        return sum;
    }

    /** Brings totalLength up to date with the blocks. */
    public final void prepare() {
        totalLength = getTotalLength();
    }

    public final DownloadInfo copy() {
        DownloadInfo info = new DownloadInfo(id, url, parentFile, nameHolder.value);
        info.providesName = providesName;
        info.totalLength = totalLength;
        info.blockInfo.filePath = blockInfo.filePath;
        for (Object o : pieces) {
            Piece p = (Piece) o;
            info.pieces.add(new Piece(p.start, p.length, p.progress.get()));
        }
        return info;
    }

    /** Whether this info is for the same url, folder and (when both know it) file name as the task. */
    public final boolean matches(DownloadTask task) {
        if (!url.equals(task.url)) {
            return false;
        }
        if (parentFile != null && task.parentFile != null && !parentFile.equals(task.parentFile)) {
            return false;
        }
        String mine = nameHolder.value;
        String theirs = task.nameHolder.value;
        return mine == null || theirs == null || mine.equals(theirs);
    }
}
