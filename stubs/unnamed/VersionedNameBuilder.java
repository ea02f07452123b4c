// Stand-in for the renamed builder of the VersionedNameMessage message: a protobuf-lite builder (Command) that starts
// from the default instance.
package unnamed;

public class VersionedNameBuilder extends Command {
    public VersionedNameBuilder(VersionedNameMessage defaultInstance) {
        super(defaultInstance);
    }
}
