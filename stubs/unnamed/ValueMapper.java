// Stand-in for the async function of the futures library: maps an input to a result (a future,
// for chained futures); it may fail with any exception.
package unnamed;

public interface ValueMapper {
    Object apply(Object input) throws Exception;
}
