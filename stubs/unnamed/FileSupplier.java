// Stand-in for a renamed Play services / Firebase internal (FileSupplier); only the members the code calls.
package unnamed;

public class FileSupplier {
}
