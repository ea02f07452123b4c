// Stand-in for the renamed library class StreamCodedOutput, with the members that its callers use.
package unnamed;

public class StreamCodedOutput {
}
