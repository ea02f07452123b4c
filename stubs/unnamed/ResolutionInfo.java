// Stand-in for a renamed library class that the code names ResolutionInfo.
package unnamed;

public class ResolutionInfo {
}
