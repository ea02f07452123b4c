// Stand-in for the renamed builder of the VersionedNameMessage message: it starts from the default instance.
package unnamed;

public class VersionedNameBuilder {
    public final VersionedNameMessage defaultInstance;
    public VersionedNameMessage instance;

    public VersionedNameBuilder(VersionedNameMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }
}
