// Stand-in for a renamed Play services / Firebase internal (RunnableActions); only the members the code calls.
package unnamed;

public class RunnableActions {
    // The action that does nothing.
    public static final RunnableAction DEFAULT = () -> { };
}
