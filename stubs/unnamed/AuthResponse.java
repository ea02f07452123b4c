// Stand-in for the sign-in service's parsed response type (Firebase Auth's REST response, renamed): every response
// parsed from the service's JSON (ChainedBuilder) is one; the callbacks cast it to the response they expect.
package unnamed;

public interface AuthResponse {
}
