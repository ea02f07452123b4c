// Stand-in for the renamed library class CodedOutput, with the members that its callers use.
package unnamed;

public class CodedOutput {
}
