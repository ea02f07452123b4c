// Stand-in for the library's filter record base that BroadcastFilter extends (the filter and its target, held).
package unnamed;

public abstract class FilterBase {
    public final Object filter;
    public final Object target;

    public FilterBase(Object filter, Object target) {
        this.filter = filter;
        this.target = target;
    }
}
