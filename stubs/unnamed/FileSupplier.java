// Stand-in for the file producer that the data store library takes, under the name createDataStore uses; it is a
// ByteProvider.
package unnamed;

public class FileSupplier implements ByteProvider {
}
