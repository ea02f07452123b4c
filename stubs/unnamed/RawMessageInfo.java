// Stand-in for the renamed library class RawMessageInfo, with the members that its callers use.
package unnamed;

public class RawMessageInfo {
}
