// Stand-in for a renamed Play services / Firebase internal (RequestErrorHandler); only the members the code calls.
package unnamed;

public class RequestErrorHandler {
}
