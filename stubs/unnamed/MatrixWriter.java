// Stand-in for a renamed Play services / Firebase internal (MatrixWriter); only the members the code calls.
package unnamed;

public interface MatrixWriter {
}
