// Stand-in for a renamed library class that the code names StorageSecret.
package unnamed;

public class StorageSecret {
}
