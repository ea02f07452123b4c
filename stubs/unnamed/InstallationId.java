// Stand-in for the Firebase installation id the ML Kit client sends (renamed): one id string.
package unnamed;

public final class InstallationId {
    public final String value;

    public InstallationId(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
