// Stand-in for a renamed library class that the code names HandlerKey.
package unnamed;

public class HandlerKey {
}
