// Stand-in for the HTTP/2 flow controller's count of data frames written in one pass.
package unnamed;

public final class WriteStatus {
    public int numWrites;
}
