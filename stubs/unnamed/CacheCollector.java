// Stand-in for the database's LRU garbage collector that StateHolder3 kind 7 keeps (only its type is named, nothing of it is called).
package unnamed;

public class CacheCollector {
}
