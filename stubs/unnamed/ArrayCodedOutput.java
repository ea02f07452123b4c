// Stand-in for the renamed library class ArrayCodedOutput, with the members that its callers use.
package unnamed;

public class ArrayCodedOutput {
}
