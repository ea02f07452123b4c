// Stand-in for androidx.credentials' ClearCredentialProviderConfigurationException (renamed): no provider to clear.
package unnamed;

public final class ClearStateError extends Exception {
    public ClearStateError() {
        super("clearCredentialStateAsync no provider dependencies found - please ensure the desired provider dependencies are added");
    }
}
