// Stand-in for the file producer that the data store library takes; nothing here calls through it.
package unnamed;

public interface ByteProvider {
}
