// Stand-in for the coroutine library's BufferOverflow: what a full channel buffer does with a new value.
package unnamed;

public enum SpecMode {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
