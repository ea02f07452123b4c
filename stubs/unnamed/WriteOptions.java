// Stand-in for a renamed library class that MultiTypeHolder4, TaggedDispatcher2 use.
package unnamed;

public class WriteOptions {
    public static Object MERGE;

    public static Object standard;
}
