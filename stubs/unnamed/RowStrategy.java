// Stand-in for a renamed Play services / Firebase internal (RowStrategy); only the members the code calls.
package unnamed;

public interface RowStrategy {
}
