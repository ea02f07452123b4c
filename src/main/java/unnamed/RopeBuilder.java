/*
 * Builds a rope from byte strings kept on a stack: append folds trees on the stack's top that are
 * shorter than a depth-based minimum into RopeByteString nodes before pushing, and splits
 * unbalanced ropes so each half goes through the same path. recycle clears a segment and queues it
 * on the same deque.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class RopeBuilder
{
    /**
     * Used as a stack by append, which pushes, peeks and pops at the head, while recycle offers at
     * the tail.
     */
    public final ArrayDeque segments;

    public RopeBuilder(byte mode)
    {
        // Mode 1 uses the default capacity and any other mode a capacity hint of 0; both start
        // empty.
        switch (mode)
        {
            default:
                this.segments = new ArrayDeque(0);
                break;
            case 1:
                this.segments = new ArrayDeque<>();
                break;
        }
    }

    /**
     * Pushes the given byte string onto the stack, merging it with smaller trees so the rope stays balanced.
     * Unbalanced ropes are split into their halves first.
     */
    public final void append(ByteString segment)
    {
        if (segment.isBalanced())
        {
            int size = segment.size();
            // Depth is the index of the largest minLengthByDepth entry not above size: a miss
            // returning -4 (insertion point 3) becomes -3, then 3, then 2; an exact hit keeps its
            // index.
            final int arrayIndex = Arrays.binarySearch(RopeByteString.minLengthByDepth, size);
            int insertionPoint = arrayIndex;
            if (insertionPoint < 0)
            {
                insertionPoint++;
                insertionPoint = -insertionPoint;
                insertionPoint--;
            }
            final int minLength = RopeByteString.minLength(insertionPoint + 1);
            final ArrayDeque stack = segments;
            // Merge the smaller trees on top of the stack before pushing the segment.
            if (!stack.isEmpty() && ((ByteString) stack.peek()).size() < minLength)
            {
                final int midPoint = RopeByteString.minLength(insertionPoint);
                ByteString newTree = (ByteString) stack.pop();
                // Trees under the segment's own depth minimum are joined as left + newTree,
                // keeping byte order.
                while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < midPoint)
                {
                    final ByteString left = (ByteString) stack.pop();
                    newTree = new RopeByteString(left, newTree);
                }
                RopeByteString rope = new RopeByteString(newTree, segment);
                // Folds the rope into the trees beneath until the top is at least the minimum for
                // one depth above the rope's total length.
                while (!stack.isEmpty())
                {
                    final int currentDepth = rope.totalLength;
                    int position = Arrays.binarySearch(RopeByteString.minLengthByDepth, currentDepth);
                    int insert = position;
                    if (insert < 0)
                    {
                        insert++;
                        insert = -insert;
                        insert--;
                    }
                    insert++;
                    int size2 = RopeByteString.minLength(insert);
                    if (((ByteString) stack.peek()).size() >= size2)
                    {
                        break;
                    }
                    final ByteString left = (ByteString) stack.pop();
                    rope = new RopeByteString(left, rope);
                }
                stack.push(rope);
            }
            else
            {
                stack.push(segment);
            }
        }
        else if (segment instanceof RopeByteString)
        {
            final RopeByteString rbs = (RopeByteString) segment;
            // Left goes before right so byte order holds; each half recurses until balanced.
            append(rbs.left);
            append(rbs.right);
        }
        else
        {
            ByteStringChecks.throwIllegalArgument(segment.getClass(), "Has a new type of ByteString been created? Found ");
        }
    }

    public final synchronized void recycle(RecyclableSegment y)
    {
        y.data = null; // zero out
        y.target = null; // zero out

        segments.offer(y);
    }

}
