// Stand-in for a renamed library class that the code names CallbackSource.
package unnamed;

public class CallbackSource {
}
