// Stand-in for a renamed Play services / Firebase internal (DataStoreHandle); only the members the code calls.
package unnamed;

public class DataStoreHandle {
}
