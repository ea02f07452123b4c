// Stand-in for the image loader's file opener under another name: it is FileSerializer (read opens the file's
// stream, write closes it, getType is the stream's class).
package unnamed;

public interface FileStreamOpener extends FileSerializer {
}
