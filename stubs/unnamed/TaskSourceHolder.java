// Stand-in for the Firebase installations API (renamed): getTask gives the task of the installation id.
package unnamed;

public interface TaskSourceHolder extends TaskProvider {
}
