// Stand-in for a renamed library class that the code names BaseSessionCallback.
package unnamed;

public class BaseSessionCallback {
}
