// Stand-in for the renamed library's writer target: writes itself through the given writer context.
package unnamed;

public interface ByteWriteTarget {
    void dispatch(WriterContext context);
}
