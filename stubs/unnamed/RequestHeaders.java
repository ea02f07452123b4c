// Stand-in for the RPC library's request metadata: the headers a client stream sends before its messages.
package unnamed;

public final class RequestHeaders {
}
