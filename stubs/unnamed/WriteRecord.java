// Stand-in for the realtime database's user write record: a write kept to be sent again, by write id and path,
// either an overwrite (a node) or a merge.
package unnamed;

public final class WriteRecord {
    public final long writeId;
    public final ChildKey path;
    public final Entry overwrite;
    public final CompoundWrite merge;

    public WriteRecord(long writeId, ChildKey path, Entry overwrite, CompoundWrite merge) {
        this.writeId = writeId;
        this.path = path;
        this.overwrite = overwrite;
        this.merge = merge;
    }

    public boolean isOverwrite() {
        return overwrite != null;
    }

    public Entry getOverwrite() {
        if (overwrite == null) {
            throw new IllegalArgumentException("Can't access overwrite when write is a merge!");
        }
        return overwrite;
    }

    public CompoundWrite getMerge() {
        if (merge == null) {
            throw new IllegalArgumentException("Can't access merge when write is an overwrite!");
        }
        return merge;
    }
}
