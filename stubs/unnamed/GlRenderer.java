// Stand-in for a renamed library internal (GlRenderer); only the members the code calls.
package unnamed;

public class GlRenderer {
}
