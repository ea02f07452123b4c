// Stand-in for a renamed Play services / Firebase internal (MediaInput); only the members the code calls.
package unnamed;

public interface MediaInput {
    void readFully(byte[] a0, int a1, int a2, boolean a3);
    void skipFully(int a0, boolean a1);
}
