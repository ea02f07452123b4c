// Stand-in for the renamed library class MediaLoadInfo, with the members that its callers use.
package unnamed;

public class MediaLoadInfo {
}
