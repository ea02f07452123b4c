// Stand-in for protobuf's rope byte string (renamed): the concatenation of two byte strings, kept as its two halves
// for the rope builder; the bytes themselves are held joined.
package unnamed;

import java.util.ArrayList;

public class RopeByteString extends ByteString {
    // The shortest length that a balanced rope of each depth has: 1, 1, 2, 3, 5, ... (each the sum of the two before)
    // up to the largest int.
    public static final int[] minLengthByDepth;

    static {
        ArrayList<Integer> lengths = new ArrayList<>();
        long previous = 1;
        long current = 1;
        while (current <= Integer.MAX_VALUE) {
            lengths.add((int) current);
            long next = previous + current;
            previous = current;
            current = next;
        }
        minLengthByDepth = new int[lengths.size() + 1];
        lengths.add(0, 1);
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    public final int treeDepth;

    public RopeByteString(ByteString left, ByteString right) {
        super(join(left, right));
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.treeDepth = Math.max(depth(left), depth(right)) + 1;
    }

    public static int minLength(int depth) {
        return depth >= minLengthByDepth.length ? Integer.MAX_VALUE : minLengthByDepth[depth];
    }

    private static int depth(ByteString bytes) {
        return bytes instanceof RopeByteString ? ((RopeByteString) bytes).treeDepth : 0;
    }

    private static byte[] join(ByteString left, ByteString right) {
        byte[] bytes = new byte[left.size() + right.size()];
        System.arraycopy(left.data, 0, bytes, 0, left.size());
        System.arraycopy(right.data, 0, bytes, left.size(), right.size());
        return bytes;
    }

    // Balanced when the rope is at least as long as the shortest balanced rope of its depth.
    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(treeDepth);
    }
}
