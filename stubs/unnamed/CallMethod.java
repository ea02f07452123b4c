// Stand-in for CallMethod (renamed library class).
package unnamed;

public class CallMethod {
}
