// Stand-in for the instruction of the regular expression library's compiled program: its opcode,
// next (the following instruction), arg (the other branch of a split, a capture slot, an
// empty-width condition or rune flags) and operands (the runes or rune ranges it matches).
package unnamed;

public class Instruction {
    public byte opcode;
    public int next;
    public int arg;
    public int[] operands;
}
