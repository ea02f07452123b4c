// Stand-in for a renamed library lookup context: the registry and key to search, and its default filter.
package unnamed;

public class LookupContext {
    public Object registry;
    public Object key;
    public ElementFilter filter;

    public ElementFilter defaultFilter() {
        return filter;
    }
}
