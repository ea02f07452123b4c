// Stand-in for a renamed library class that MultiTypeHolder4 uses.
package unnamed;

public class PhonemePart {
    public PhonemePart(String p0, int[] p1, int[] p2) {
    }

    public boolean flags;

    public int[] range;
}
