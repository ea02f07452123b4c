// Stand-in for a renamed library class that the code names RenderSurface.
package unnamed;

public class RenderSurface {
}
