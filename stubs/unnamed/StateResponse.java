// Stand-in for the credentials library's response to a signal-credential-state request.
package unnamed;

public final class StateResponse {
}
