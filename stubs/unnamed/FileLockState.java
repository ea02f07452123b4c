// Stand-in for the state that a suspended file-lock call keeps between its steps; the continuation only holds it.
package unnamed;

public class FileLockState {
}
