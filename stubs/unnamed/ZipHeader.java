// Stand-in for zip4j's ZipModel: the archive's central directory and its file headers.
package unnamed;

import java.util.ArrayList;

public class ZipHeader {
    public final Directory header;

    public ZipHeader(ArrayList items) {
        this.header = new Directory(items);
    }

    public static class Directory {
        public final ArrayList items;

        public Directory(ArrayList items) {
            this.items = items;
        }
    }
}
