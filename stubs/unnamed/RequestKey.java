// Stand-in for RequestKey (renamed library class).
package unnamed;

public class RequestKey {
}
