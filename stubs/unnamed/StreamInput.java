// Stand-in for the renamed library class StreamInput, with the members that its callers use.
package unnamed;

public class StreamInput {
}
