// Stand-in for the renamed library class RendererInfo, with the members that its callers use.
package unnamed;

public class RendererInfo {
}
