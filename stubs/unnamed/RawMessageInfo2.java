// Stand-in for the renamed library class RawMessageInfo2, with the members that its callers use.
package unnamed;

public class RawMessageInfo2 {
}
