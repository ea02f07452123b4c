// Stand-in for a renamed Play services / Firebase internal (RequestDispatcher); only the members the code calls.
package unnamed;

public class RequestDispatcher {
}
