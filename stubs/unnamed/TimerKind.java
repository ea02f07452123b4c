// Stand-in for a renamed library class that ActionTask2, StateHolder3 use.
package unnamed;

public class TimerKind {
    public static Object GARBAGE_COLLECTION;

    public static Object INDEX_BACKFILL;
}
