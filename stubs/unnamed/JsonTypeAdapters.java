// Stand-in for the renamed library class JsonTypeAdapters, with the members that its callers use.
package unnamed;

public final class JsonTypeAdapters {
}
