// Stand-in for Delegate (renamed library class).
package unnamed;

public class Delegate {
}
