package unnamed;

import java.util.Arrays;

/**
 * Follows non-consuming instructions from a start index and stores instructions with opcodes 6 and
 * 8 to 11 on a work list as threads, each with its own copy of the capture slots.
 */
public final class BacktrackMatcher {
    public final AnswersListener config;
    public final PatternProgram context;
    // Two reusable work lists, both sized from the program.
    public final CourseProgressStore stackA;
    public final CourseProgressStore stackB;
    // Recycled threads, reused instead of allocating new ones.
    public IndexedParams[] pool;
    // Number of threads currently held in the pool.
    public int poolSize;
    // Its length sizes the capture array of every new thread (at least 2).
    public int[] slots;
    public boolean pooled;
    // Number of capture slots that are tracked and copied into each thread.
    public int limit;
    public BacktrackMatcher(PatternProgram str) {
        // Initial pool capacity; release and reclaim grow it by doubling, so 10 becomes 20.
        this.pool = new IndexedParams[10];
        this.poolSize = 0;
        this.config = str.program;
        this.context = str;
        this.stackA = new CourseProgressStore(str.program.owner);
        this.stackB = new CourseProgressStore(str.program.owner);
        int i = str.program.groupCount;
        this.slots = new int[i < 2 ? 2 : i];
        this.pooled = false;
    }

    /**
     * Returns the spare thread if it was not stored, or null once it has been stored. Pass null to
     * have one taken from the pool or allocated.
     */
    public final IndexedParams match(CourseProgressStore traversalStack, int instructionIndex, int savedStartPos, int[] startPositions, int correctCount, IndexedParams str) {
        // Index 0 is never followed; the given thread comes back unchanged.
        if (instructionIndex == 0) {
            return str;
        }
        int[] visitedAt = (int[]) traversalStack.state;
        // Sparse-set test: an entry counts only if it points below courseId and the list points
        // back to it. Stale values from earlier steps need no clearing, and each index is followed
        // at most once per list, so branch cycles end.
        if (visitedAt[instructionIndex] < traversalStack.courseId) {
            if (((int[]) traversalStack.config)[visitedAt[instructionIndex]] == instructionIndex) {
                return str;
            }
        }
        // Mark the instruction as visited in this step.
        visitedAt[instructionIndex] = traversalStack.courseId;
        ((IndexedParams[]) traversalStack.owner)[traversalStack.courseId] = null;
        ((int[]) traversalStack.config)[traversalStack.courseId] = instructionIndex;
        // The list entry's thread stays null unless a storing opcode fills it.
        traversalStack.courseId = traversalStack.courseId + 1;
        Instruction instruction = ((Instruction[]) this.config.instructions)[instructionIndex];
        switch (instruction.opcode) {
            case 1:
            case 2:
                // Follow both branches, the first one first.
                str = match(traversalStack, instruction.next, savedStartPos, startPositions, correctCount, str);
                return match(traversalStack, instruction.arg, savedStartPos, startPositions, correctCount, str);
            case 3:
                // Record the position in the capture slot while following the branch, then restore it.
                if (instruction.arg < this.limit) {
                    int tmp = startPositions[instruction.arg];
                    startPositions[instruction.arg] = savedStartPos;
                    // Passing null makes each thread stored below take its own snapshot of the
                    // changed slots. The caller's spare thread stays unused and is returned.
                    match(traversalStack, instruction.next, savedStartPos, startPositions, correctCount, null);
                    startPositions[instruction.arg] = tmp;
                    return str;
                }
                // Slots at or past limit are not tracked, so the branch is followed unchanged.
                str = match(traversalStack, instruction.next, savedStartPos, startPositions, correctCount, str);
                return str;
            case 4:
                // Continue only if every required flag is set.
                if ((instruction.arg & ~correctCount) == 0) {
                    str = match(traversalStack, instruction.next, savedStartPos, startPositions, correctCount, str);
                    return str;
                }
                return str;
            case 5:
                return str;
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
                if (str == null) {
                    if (this.poolSize > 0) {
                        int i = this.poolSize - 1;
                        this.poolSize = i;
                        str = this.pool[i];
                    } else {
                        str = new IndexedParams();
                        // New threads get slots.length capture entries, which is at least 2.
                        str.indices = new int[this.slots.length];
                    }
                    str.instruction = instruction;
                } else {
                    str.instruction = instruction;
                }
                // No copy is made when the thread already uses this very array.
                if (this.limit > 0 && str.indices != startPositions) {
                    // Snapshot the capture slots for this thread.
                    System.arraycopy(startPositions, 0, str.indices, 0, this.limit);
                }
                ((IndexedParams[]) traversalStack.owner)[traversalStack.courseId - 1] = str;
                // The list entry now owns the thread; null tells callers to obtain a fresh one for
                // the next branch.
                return null;
            case 7:
                return match(traversalStack, instruction.next, savedStartPos, startPositions, correctCount, str);
            default:
                // Any other opcode is reported and follows nothing.
                Logger2.report("unhandled");
                return null;
        }
    }

    // Returns a thread to the pool, doubling the pool when it is full.
    public final void release(IndexedParams k) {
        IndexedParams[] srcTroll = this.pool;
        if (srcTroll.length <= this.poolSize) {
            srcTroll = Arrays.copyOf(srcTroll, srcTroll.length << 1);
            this.pool = srcTroll;
        }
        srcTroll[this.poolSize] = k;
        this.poolSize++;
    }

    // Moves the threads stored from start onward back into the pool and empties the stack.
    public final void reclaim(CourseProgressStore stack, int start) {
        int i = stack.courseId - start;
        // The pool grows once to fit every entry before the loop. With length 10, size 8 and 5
        // entries, 13 are needed, so it grows to 20.
        int toCapacity = this.poolSize + i;
        if (this.pool.length < toCapacity) {
            IndexedParams[] current = this.pool;
            this.pool = Arrays.copyOf(current, Math.max(current.length << 1, toCapacity));
        }
        while (start < stack.courseId) {
            IndexedParams entry = ((IndexedParams[]) stack.owner)[start];
            start++;
            // Null entries are instructions that stored no thread.
            if (entry != null) {
                this.pool[this.poolSize] = entry;
                this.poolSize++;
            }
        }
        // Entries below start are dropped from the list without being pooled.
        stack.courseId = 0;
    }
}
