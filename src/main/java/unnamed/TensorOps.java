/*
 * Provides float tensor operations on ShapeBuffer, whose data is read row-major with dims giving
 * each axis length, plus an encoder that turns ByteString options into a flat int trie. Every
 * tensor method first checks whether TensorOps.class is in CrashReporter.reportedObjects and, if
 * so, does nothing, returning null where it has a result. A Throwable thrown inside is passed to
 * CrashReporter.report and also yields null. Shapes are left to callers: most methods read only
 * the dims they need and assume the rest match. buildOptionTrie sorts and prunes the options, then
 * calls encodeOptions, which recursively writes select and scan nodes into a BitWriter that is
 * read back as the trie array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;

public abstract class TensorOps {
    public static final TaskExecutor2 typeSix = new TaskExecutor2((byte) 6);
    public static final TaskExecutor2 typeSeven = new TaskExecutor2((byte) 7);

    /**
     * Adds b's first d2 values to every innermost row of a, shaped [d0, d1, d2]; for dims [2,3,4]
     * the element at (1,2,3) sits at 1*12+2*4+3 = 23 and gets bv[3] added.
     */
    public static final void addBroadcast(ShapeBuffer a, ShapeBuffer b) {
        if (!CrashReporter.reportedObjects.contains(TensorOps.class)) {
            try {
                int d0 = a.dims[0];
                int d1 = a.dims[1];
                int d2 = a.dims[2];
                float[] av = a.data;
                float[] bv = b.data;
                for (int i0 = 0; i0 < d0; i0++) {
                    for (int i1 = 0; i1 < d1; i1++) {
                        for (int i2 = 0; i2 < d2; i2++) {
                            av[(i0 * d1 * d2) + (i1 * d2) + i2] += bv[i2];
                        }
                    }
                }

            } catch (Throwable th) {
                CrashReporter.report(TensorOps.class, th);
            }
        }
    }

    /**
     * Writes the node for options[from, to) at the given depth into out, where offset is the trie
     * position, in ints, at which out begins, so child pointers can be written as absolute
     * positions. Every option in the range must have g() of at least depth. indexes[k] is the
     * number written for options[k], and the prefixIndex slot stays -1 unless the first option's
     * g() equals depth.
     */
    public static void encodeOptions(long offset, BitWriter out, int depth, ArrayList options, int from, int to, ArrayList indexes) {
        if (from < to) {
            for (int k = from; k < to; k++) {
                if (((ByteString) options.get(k)).g() < depth) {
                    Preconditions.fail("Failed requirement.");
                    return;
                }
            }
            ByteString first = (ByteString) options.get(from);
            ByteString last = (ByteString) options.get(to - 1);
            int prefixIndex = -1;
            if (depth == first.g()) {
                // an option that ends at this depth is matched by the node itself
                prefixIndex = ((Number) indexes.get(from)).intValue();
                from++;
                first = (ByteString) options.get(from);
            }
            // A select node is written when the first and last options differ at p(depth): the
            // header choiceCount and prefixIndex, then each distinct p(depth) value masked to
            // 0..255, then one target per value.
            if (first.p(depth) != last.p(depth)) {
                int choiceCount = 1;
                for (int k = from + 1; k < to; k++) {
                    if (((ByteString) options.get(k - 1)).p(depth) != ((ByteString) options.get(k)).p(depth)) {
                        choiceCount++;
                    }
                }
                // out.size / 4 is used as the count of ints already in out. The node takes 2
                // header ints, choiceCount values and choiceCount targets, so its children start
                // right after it; with offset 0, an empty out and 3 choices, childOffset is 8.
                long childOffset = (out.size / 4L) + offset + 2L + (choiceCount << 1);
                out.writeInt(choiceCount);
                out.writeInt(prefixIndex);
                int k = from;
                // A value equal to the previous option's is skipped, so the number of values
                // written matches choiceCount as counted above.
                while (k < to) {
                    int p = ((ByteString) options.get(k)).p(depth) & 255;
                    if (k == from || p != (((ByteString) options.get(k - 1)).p(depth) & 255)) {
                        out.writeInt(p);
                    }
                    k++;
                }
                BitWriter children = new BitWriter();
                while (from < to) {
                    int groupByte = ((ByteString) options.get(from)).p(depth) & 255;
                    int next = from + 1;
                    int end = next;
                    while (true) {
                        if (end >= to) {
                            end = to;
                            break;
                        } else if (groupByte != (((ByteString) options.get(end)).p(depth) & 255)) {
                            break;
                        } else {
                            end++;
                        }
                    }
                    // A group of one option whose g() is depth + 1 gets its index written directly
                    // as a non-negative target; otherwise the target points to a child node that
                    // is built into children and laid out after this node.
                    if (next == end && depth + 1 == ((ByteString) options.get(from)).g()) {
                        out.writeInt(((Number) indexes.get(from)).intValue());
                    } else {
                        // The position is negated so a reader can tell a child pointer from an
                        // index; children.size grows with each child, so each later child's
                        // position follows the previous one.
                        out.writeInt((((int) ((children.size / 4L) + childOffset)) * -1));
                        encodeOptions(childOffset, children, depth + 1, options, from, end, indexes);
                    }
                    from = end;
                }
                // Children are appended only after every target, which is where childOffset placed
                // them.
                out.write(children);
                return;
            }
            // A scan node is written when all options share p(depth): prefixLength counts the
            // positions from depth on, up to the smaller g() of the first and last option, where
            // both hold the same p value.
            int min = Math.min(first.g(), last.g());
            int prefixLength = 0;
            for (int k = depth; k < min; k++) {
                if (first.p(k) != last.p(k)) {
                    break;
                }
                prefixLength++;
            }
            // A scan node is 2 header ints, prefixLength values and 1 target; with offset 0, an
            // empty out and prefixLength 3, the child begins at position 6.
            long childOffset = offset + (out.size / 4L) + 2 + ((long) prefixLength) + 1;
            // The header is -prefixLength, the negative sign separating a scan node from a select
            // node's positive choiceCount.
            out.writeInt(-prefixLength);
            out.writeInt(prefixIndex);
            int end = depth + prefixLength;
            for (int k = depth; k < end; k++) {
                out.writeInt(first.p(k) & 255);
            }
            // With one option left, its g() must equal end and its index becomes the target;
            // otherwise Logger2.fail is called and no target is written.
            if (from + 1 == to) {
                if (end == ((ByteString) options.get(from)).g()) {
                    out.writeInt(((Number) indexes.get(from)).intValue());
                    return;
                }
                Logger2.fail("Check failed.");
                return;
            }
            BitWriter child = new BitWriter();
            // child is still empty here, so the pointer is just -childOffset; the recursive call
            // continues from depth end over the same range.
            out.writeInt((((int) (childOffset + (child.size / 4L))) * -1));
            encodeOptions(childOffset, child, end, options, from, to, indexes);
            out.write(child);
            return;
        }
        // An empty range fails the requirement.
        Preconditions.fail("Failed requirement.");
    }

    /**
     * Joins 2-D parts along their second axis, taking the row count from the first part for all of
     * them; each output row is the parts' rows placed one after another. With widths 2 and 3 and
     * two rows, the output is [2,5], and row 1 copies part 0's values 2..3 into 5..6 and part 1's
     * values 3..5 into 7..9. An empty array throws on the first read and ends in the catch,
     * returning null.
     */
    public static final ShapeBuffer concatLastDim(ShapeBuffer[] shapedVectors) {
        if (CrashReporter.reportedObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int d0 = shapedVectors[0].dims[0];
            int size = shapedVectors.length;
            int d1 = 0;
            for (int i = 0; i < size; i++) {
                d1 += shapedVectors[i].dims[1];
            }
            ShapeBuffer out = new ShapeBuffer(new int[]{d0, d1});
            float[] outData = out.data;
            for (int i2 = 0; i2 < d0; i2++) {
                int offset = i2 * d1;
                for (ShapeBuffer part : shapedVectors) {
                    float[] partData = part.data;
                    int partLen = part.dims[1];
                    System.arraycopy(partData, i2 * partLen, outData, offset, partLen);
                    offset += partLen;
                }
            }
            return out;
        } catch (Throwable th) {
            CrashReporter.report(TensorOps.class, th);
            return null;
        }
    }

    /**
     * Valid 1-D convolution with stride 1 and no padding: input [batch, inSeq, inDepth], filter
     * indexed as [kernel, inDepth, outDepth] with its dims[1] unread, output [batch, inSeq -
     * kernel + 1, outDepth]. Each output sums input positions l..l+kernel-1 over all channels
     * times the matching weights; inSeq 128 with kernel 3 gives 126 outputs per sequence.
     */
    public static final ShapeBuffer convolve(ShapeBuffer shapedVector, ShapeBuffer filter) {
        if (CrashReporter.reportedObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int batch = shapedVector.dims[0];
            int inSeq = shapedVector.dims[1];
            int inDepth = shapedVector.dims[2];
            int kernel = filter.dims[0];
            int outSeq = inSeq - kernel + 1;
            int outDepth = filter.dims[2];
            ShapeBuffer result = new ShapeBuffer(new int[]{batch, outSeq, outDepth});
            float[] in = shapedVector.data;
            float[] out = result.data;
            float[] k = filter.data;
            for (int n = 0; n < batch; n++) {
                for (int f = 0; f < outDepth; f++) {
                    for (int l = 0; l < outSeq; l++) {
                        float sum = 0.0f;
                        for (int kl = 0; kl < kernel; kl++) {
                            for (int c = 0; c < inDepth; c++) {
                                sum += in[(n * inSeq * inDepth) + ((kl + l) * inDepth) + c] * k[(kl * inDepth * outDepth) + (c * outDepth) + f];
                            }
                        }
                        out[(n * outSeq * outDepth) + (l * outDepth) + f] = sum;
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            CrashReporter.report(TensorOps.class, th);
            return null;
        }
    }

    /**
     * Multiplies shapedVector by shapedVector2 through matMul and adds the bias shapedVector3 to
     * each row. The row width is read from the bias's dims[0], so it must equal the product's
     * column count. If matMul returns null, the read of its data throws and this returns null too.
     */
    public static final ShapeBuffer linearForward(ShapeBuffer shapedVector, ShapeBuffer shapedVector2, ShapeBuffer shapedVector3) {
        if (CrashReporter.reportedObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int batch = shapedVector.dims[0];
            int outDepth = shapedVector3.dims[0];
            ShapeBuffer mm = matMul(shapedVector, shapedVector2);
            float[] bData = shapedVector3.data;
            float[] out = mm.data;
            for (int b = 0; b < batch; b++) {
                for (int d = 0; d < outDepth; d++) {
                    out[(b * outDepth) + d] = out[(b * outDepth) + d] + bData[d];
                }
            }
            return mm;
        } catch (Throwable th) {
            CrashReporter.report(TensorOps.class, th);
            return null;
        }
    }

    /**
     * Builds a [batch, 128, depth] tensor: each string is turned into ints by
     * StreakManager.TYPE_0.toAsciiBytes, and for each of the first 128 of them the table row
     * bytes[s] is copied. The length is fixed at 128, so each converted array needs at least 128
     * entries, each a valid row of embedTable.
     */
    public static final ShapeBuffer embedLookup(String[] indices, ShapeBuffer embedTable) {
        if (CrashReporter.reportedObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int batch = indices.length;
            int depth = embedTable.dims[1];
            ShapeBuffer result = new ShapeBuffer(new int[]{batch, 128, depth});
            float[] out = result.data;
            float[] table = embedTable.data;
            for (int b = 0; b < batch; b++) {
                int[] bytes = StreakManager.TYPE_0.toAsciiBytes(indices[b]);
                for (int s = 0; s < 128; s++) {
                    System.arraycopy(table, bytes[s] * depth, out, (b * 128 * depth) + (s * depth), depth);
                }
            }
            return result;
        } catch (Throwable th) {
            CrashReporter.report(TensorOps.class, th);
            return null;
        }
    }

    /**
     * Collapses every axis after the first into one, turning dims [2,3,4] into [2,12], and resizes
     * data to dims[0] times the new second axis, 24 here, keeping the first min(size, 24) values.
     * A buffer with fewer than two dims is left unchanged.
     */
    public static final void reshapeTo2d(ShapeBuffer a) {
        if (!CrashReporter.reportedObjects.contains(TensorOps.class)) {
            try {
                int[] dims = a.dims;
                int i = 1;
                if (1 < dims.length) {
                    int innerSize = 1;
                    for (int k = 1; k < dims.length; k++) {
                        innerSize *= a.dims[k];
                    }
                    int cap = a.dims[0];
                    int[] newDims = new int[]{cap, innerSize};
                    a.dims = newDims;
                    // the new capacity is dims[0] times every dimension in the range 1..1
                    SteppedRange range = new IntStep(1, 1, 1);
                    int last = range.last;
                    int step = range.step;
                    boolean hasNext = step > 0 ? 1 <= last : 1 >= last;
                    if (!hasNext) {
                        i = last;
                    }
                    // With last 1 and step 1 as read here, the body runs once, for i = 1, so cap
                    // ends as dims[0] * innerSize.
                    while (hasNext) {
                        int next;
                        if (i == last) {
                            if (!hasNext) {
                                throw new NoSuchElementException();
                            }
                            next = i;
                            hasNext = false;
                        } else {
                            next = i + step;
                        }
                        cap *= newDims[i];
                        i = next;
                    }
                    float[] newData = new float[cap];
                    System.arraycopy(a.data, 0, newData, 0, Math.min(a.size, cap));
                    a.data = newData;
                    a.size = cap;
                }
            } catch (Throwable th) {
                CrashReporter.report(TensorOps.class, th);
            }
        }
    }

    /**
     * Max pooling with stride 1 along axis 1 of [d0, d1, d2]: output (i0, i1, i2) is the largest
     * of inputs i1..i1+poolSize-1 at the same i0 and i2, giving d1 - poolSize + 1 outputs per
     * sequence; d1 126 with poolSize 3 gives 124.
     */
    public static final ShapeBuffer maxPool(ShapeBuffer a, int poolSize) {
        if (CrashReporter.reportedObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int d0 = a.dims[0];
            int d1 = a.dims[1];
            int d2 = a.dims[2];
            int outSize = d1 - poolSize;
            int outSeqLen = outSize + 1;
            ShapeBuffer out = new ShapeBuffer(new int[]{d0, outSeqLen, d2});
            float[] av = a.data;
            float[] ov = out.data;
            for (int i0 = 0; i0 < d0; i0++) {
                for (int i2 = 0; i2 < d2; i2++) {
                    int i1 = 0;
                    while (i1 < outSeqLen) {
                        // rowOffset serves both indexes because input and output share the d2
                        // stride; only their batch strides differ.
                        int rowOffset = (i1 * d2) + i2;
                        int inIndex = (i0 * d1 * d2) + rowOffset;
                        int outIndex = (i0 * outSeqLen * d2) + rowOffset;
                        // Starting at negative infinity lets the first sample always win; a
                        // poolSize of 0 leaves the output at negative infinity.
                        ov[outIndex] = Float.NEGATIVE_INFINITY;
                        int p = 0;
                        while (p < poolSize) {
                            int sampleIndex = inIndex + (p * d2);
                            ov[outIndex] = Math.max(ov[outIndex], av[sampleIndex]);
                            p++;
                        }
                        i1++;
                    }
                }
            }
            return out;
        } catch (Throwable th) {
            CrashReporter.report(TensorOps.class, th);
            return null;
        }
    }

    /**
     * Plain matrix product of a [m, k] and b [k, n] into [m, n]; a.dims[1] is never read, so a
     * must have k columns to match b's rows.
     */
    public static final ShapeBuffer matMul(ShapeBuffer a, ShapeBuffer b) {
        if (CrashReporter.reportedObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int m = a.dims[0];
            int k = b.dims[0];
            int n = b.dims[1];
            ShapeBuffer out = new ShapeBuffer(new int[]{m, n});
            float[] av = a.data;
            float[] bv = b.data;
            float[] ov = out.data;
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < n; j++) {
                    int index = (i * n) + j;
                    ov[index] = 0.0f;
                    for (int l = 0; l < k; l++) {
                        ov[index] = ov[index] + (av[(i * k) + l] * bv[(l * n) + j]);
                    }
                }
            }
            return out;
        } catch (Throwable th) {
            CrashReporter.report(TensorOps.class, th);
            return null;
        }
    }

    /**
     * Sorts a copy of the options, records for each sorted entry its place in the argument list,
     * drops entries pruned against another, and encodes the rest with encodeOptions. The result
     * pairs a copy of the options in their given order with the int trie, so the indexes stored in
     * the trie refer to the caller's order.
     */
    public static ArrayBackedList buildOptionTrie(ByteString... supportedOptions) {
        if (supportedOptions.length == 0) {
            // No options yields a single select node with zero choices and prefixIndex -1.
            return new ArrayBackedList(new ByteString[0], new int[]{0, -1});
        }
        ArrayList sorted = new ArrayList(new ArrayCollection(supportedOptions, false));
        ChallengeKeyBuilder.sort(sorted);
        int size = sorted.size();
        ArrayList<Integer> indexes = new ArrayList<>(size);
        // fills the list with -1, one entry per option
        for (int k = 0; k < size; k = StringUtils.addAndAdvance(-1, k, 1, indexes)) {
        }
        // n is each option's place in supportedOptions; storing it at the option's sorted position
        // keeps indexes aligned with sorted.
        int n = 0;
        for (ByteString supportedOption : supportedOptions) {
            int toIndex = sorted.size();
            int listSize = sorted.size();
            // toIndex is the list's own size, so neither check can fail here.
            if (toIndex < 0) {
                Preconditions.fail(IntConcat.concat(toIndex, "fromIndex (0) is greater than toIndex (", ")."));
                return null;
            }
            if (toIndex > listSize) {
                Checks.indexOutOfBounds(StringConcat.concat(toIndex, listSize, "toIndex (", ") is greater than size (", ")."));
                return null;
            }
            // binary search for the option's position in the sorted list
            int low = 0;
            int high = toIndex - 1;
            int position;
            while (true) {
                if (low > high) {
                    position = -(low + 1);
                    break;
                }
                position = (low + high) >>> 1;
                int cmp = ComparisonUtils.compareValues((Comparable) sorted.get(position), supportedOption);
                if (cmp < 0) {
                    low = position + 1;
                    continue;
                }
                if (cmp <= 0) {
                    break;
                }
                high = position - 1;
            }
            indexes.set(position, n);
            n++;
        }
        // When sorted[0] has g() of 0, Preconditions.fail is called with the empty-string message
        // and null is returned.
        if (((ByteString) sorted.get(0)).g() > 0) {
            int next;
            for (int i = 0; i < sorted.size(); i = next) {
                ByteString option = (ByteString) sorted.get(i);
                int j = next = i + 1;
                // Entries after i are scanned while candidate.v(option, option.g()) holds; one
                // whose g() equals option's is rejected as a duplicate.
                while (j < sorted.size()) {
                    ByteString candidate = (ByteString) sorted.get(j);
                    if (!candidate.v(option, option.g())) {
                        break;
                    }
                    if (candidate.g() == option.g()) {
                        Checks.illegalArgument(candidate, "duplicate option: ");
                        return null;
                    }
                    // A candidate listed later in the arguments than option is removed from sorted
                    // and indexes together so the two lists stay aligned, and j is not advanced
                    // because the removal shifts the next entry into slot j.
                    if (indexes.get(j).intValue() > indexes.get(i).intValue()) {
                        sorted.remove(j);
                        indexes.remove(j).intValue();
                        continue;
                    }
                    j++;
                }
            }
            BitWriter bitWriter = new BitWriter();
            // Encoding starts at trie position 0 and depth 0 over the whole pruned list.
            encodeOptions(0, bitWriter, 0, sorted, 0, sorted.size(), indexes);
            // bitWriter.size / 4 sets how many ints are read back, in the order they were written.
            int[] trie = new int[((int) (bitWriter.size / 4))];
            int length = trie.length;
            for (int k = 0; k < length; k++) {
                trie[k] = bitWriter.readInt();
            }
            return new ArrayBackedList(Arrays.copyOf(supportedOptions, supportedOptions.length), trie);
        }
        Preconditions.fail("the empty byte string is not a supported option");
        return null;
    }

    /**
     * Sets negative values to 0 across the whole data array, whatever the dims; NaN fails the
     * comparison and is kept.
     */
    public static final void reluInPlace(ShapeBuffer a) {
        if (!CrashReporter.reportedObjects.contains(TensorOps.class)) {
            try {
                float[] av = a.data;
                int n = av.length;
                for (int i = 0; i < n; i++) {
                    if (av[i] < 0.0f) {
                        av[i] = 0.0f;
                    }
                }
            } catch (Throwable th) {
                CrashReporter.report(TensorOps.class, th);
            }
        }
    }

    /**
     * Row-wise softmax over [rows, cols]. Subtracting the row maximum before exp keeps exp from
     * overflowing without changing the result: row [1, 2, 3] becomes exp of [-2, -1, 0], about
     * 0.135, 0.368 and 1, summing to about 1.503, so the row ends as about 0.090, 0.245, 0.665.
     */
    public static final void softmaxInPlace(ShapeBuffer a) {
        if (CrashReporter.reportedObjects.contains(TensorOps.class)) {
            return;
        }
        try {
            int rows = a.dims[0];
            int cols = a.dims[1];
            float[] av = a.data;
            for (int i = 0; i < rows; i++) {
                int offset = i * cols;
                int end = offset + cols;
                float max_val = Float.NEGATIVE_INFINITY;
                for (int j = offset; j < end; j++) {
                    if (av[j] > max_val) {
                        max_val = av[j];
                    }
                }
                float sum = 0.0f;
                for (int j2 = offset; j2 < end; j2++) {
                    av[j2] = (float) Math.exp(av[j2] - max_val);
                    sum += av[j2];
                }
                for (int j3 = offset; j3 < end; j3++) {
                    av[j3] = av[j3] / sum;
                }
            }
        } catch (Throwable th) {
            CrashReporter.report(TensorOps.class, th);
        }
    }

    /**
     * Swaps rows and columns of [r, c] into [c, r]; with r 2 and c 3, the value at (0, 2), index
     * 2, moves to (2, 0), index 4.
     */
    public static final ShapeBuffer transpose2d(ShapeBuffer a) {
        if (CrashReporter.reportedObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int r = a.dims[0];
            int c = a.dims[1];
            ShapeBuffer out = new ShapeBuffer(new int[]{c, r});
            float[] av = a.data;
            float[] ov = out.data;
            for (int i = 0; i < r; i++) {
                for (int j = 0; j < c; j++) {
                    ov[(j * r) + i] = av[(i * c) + j];
                }
            }
            return out;
        } catch (Throwable th) {
            CrashReporter.report(TensorOps.class, th);
            return null;
        }
    }

    /**
     * Swaps the first and last axes: [d0, d1, d2] becomes [d2, d1, d0] with out[z][y][x] =
     * a[x][y][z]. Here d1i walks axis 0, d2i axis 1 and d0i axis 2. For dims [2,3,4], a[0][1][2]
     * at index 6 lands at out[2][1][0], index 2*6+1*2+0 = 14.
     */
    public static final ShapeBuffer permuteDims(ShapeBuffer a) {
        if (CrashReporter.reportedObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int d0 = a.dims[0];
            int d1 = a.dims[1];
            int d2 = a.dims[2];
            ShapeBuffer out = new ShapeBuffer(new int[]{d2, d1, d0});
            float[] av = a.data;
            float[] ov = out.data;
            for (int d1i = 0; d1i < d0; d1i++) {
                for (int d2i = 0; d2i < d1; d2i++) {
                    for (int d0i = 0; d0i < d2; d0i++) {
                        ov[(d2i * d0) + (d0i * d0 * d1) + d1i] = av[(d2i * d2) + (d1i * d1 * d2) + d0i];
                    }
                }
            }
            return out;
        } catch (Throwable th) {
            CrashReporter.report(TensorOps.class, th);
            return null;
        }
    }
}
