// Stand-in for ElementContext (renamed library class).
package unnamed;

public class ElementContext {
}
