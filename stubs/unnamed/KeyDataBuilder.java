// Stand-in for the renamed builder of the key data message of the crypto library.
package unnamed;

public class KeyDataBuilder extends Command {
    public KeyDataBuilder(KeyDataProto defaultInstance) {
        super(defaultInstance);
    }
}
