// Stand-in for CallOptions (renamed library class).
package unnamed;

public class CallOptions {
}
