// Stand-in for the renamed library class TaskSuccessListener, with the members that its callers use.
package unnamed;

public class TaskSuccessListener {
}
