// Stand-in for a renamed library class that DispatchTask5 uses: where an observer was registered from; DEFAULT is the
// plain registration.
package unnamed;

public class TaskSource2 {
    public static final TaskSource2 DEFAULT = new TaskSource2();
}
