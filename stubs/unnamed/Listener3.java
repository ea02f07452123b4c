// Stand-in for the activity state's listener (its type only: the state's listener is read and checked for null).
package unnamed;

public interface Listener3 {
}
