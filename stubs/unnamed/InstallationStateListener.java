// Stand-in for a renamed library callback interface; TokenTaskCallback implements it.
package unnamed;

public interface InstallationStateListener {
    boolean onFailure(Exception exception);
    boolean onToken(PersistedInstallationEntry entry);
}
