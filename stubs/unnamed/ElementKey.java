// Stand-in for ElementKey (renamed library class).
package unnamed;

public class ElementKey {
}
