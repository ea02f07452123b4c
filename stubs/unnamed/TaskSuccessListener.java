// Stand-in for TaskSuccessListener (renamed library class).
package unnamed;

public class TaskSuccessListener {
}
