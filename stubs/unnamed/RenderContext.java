// Stand-in for the renamed library class RenderContext, with the members that its callers use.
package unnamed;

public class RenderContext {
}
