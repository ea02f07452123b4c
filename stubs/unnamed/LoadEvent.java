// Stand-in for LoadEvent (renamed library class).
package unnamed;

public class LoadEvent {
}
