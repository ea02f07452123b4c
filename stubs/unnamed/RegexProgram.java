// Stand-in for the compiled program of the regular expression library: its instructions, how many
// are in use, the capture slots needed, and the patch lists of pending exits (an instruction index
// << 1, plus 1 when the exit is its arg rather than its next).
package unnamed;

public class RegexProgram {
    public final byte kind;
    public Object instructions = new Instruction[10];
    public int count;
    public int maxSlot;

    public RegexProgram(byte kind) {
        this.kind = kind;
    }

    /** Points every exit on the patch list at target. */
    public void link(int list, int target) {
        Instruction[] insts = (Instruction[]) instructions;
        while (list != 0) {
            Instruction inst = insts[list >> 1];
            if ((list & 1) == 0) {
                list = inst.next;
                inst.next = target;
            } else {
                list = inst.arg;
                inst.arg = target;
            }
        }
    }

    /** Joins two patch lists; the result holds the exits of both. */
    public int merge(int first, int second) {
        if (first == 0) {
            return second;
        }
        if (second == 0) {
            return first;
        }
        Instruction[] insts = (Instruction[]) instructions;
        int last = first;
        while (true) {
            Instruction inst = insts[last >> 1];
            int nextList = (last & 1) == 0 ? inst.next : inst.arg;
            if (nextList == 0) {
                if ((last & 1) == 0) {
                    inst.next = second;
                } else {
                    inst.arg = second;
                }
                return first;
            }
            last = nextList;
        }
    }
}
