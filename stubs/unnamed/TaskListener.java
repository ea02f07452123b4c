// Stand-in for TaskListener (renamed library class).
package unnamed;

public interface TaskListener {
}
