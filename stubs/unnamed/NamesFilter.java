// Stand-in for a renamed library class that MultiTypeHolder uses.
package unnamed;

public class NamesFilter {
}
