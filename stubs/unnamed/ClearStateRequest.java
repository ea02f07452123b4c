// Stand-in for androidx.credentials' ClearCredentialStateRequest (renamed).
package unnamed;

public final class ClearStateRequest {
}
