// Stand-in for a renamed library element filter: tells which elements of an index match.
package unnamed;

public interface ElementFilter {
    boolean matches(Element element);
}
