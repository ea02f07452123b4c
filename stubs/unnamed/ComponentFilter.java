// Stand-in for the component registry's filter of the components it keeps.
package unnamed;

public interface ComponentFilter {
    boolean accepts(Object component);
}
