// Stand-in for a renamed library source that a scheduled runner and a view-model delegate keep; no member is called.
package unnamed;

public interface StateSource {
}
