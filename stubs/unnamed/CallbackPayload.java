// Stand-in for a renamed library class that the code names CallbackPayload.
package unnamed;

public class CallbackPayload {
}
