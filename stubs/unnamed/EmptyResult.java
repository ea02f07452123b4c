// Stand-in for a task's empty result (Kotlin's Unit as a Java task result): the one value a finished task gives.
package unnamed;

public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
