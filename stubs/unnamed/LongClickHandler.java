// Stand-in for a renamed Play services / Firebase internal (LongClickHandler); only the members the code calls.
package unnamed;

public interface LongClickHandler {
}
