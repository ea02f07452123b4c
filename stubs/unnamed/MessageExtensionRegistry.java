// Stand-in for the renamed extension registry of lite protocol buffers; this app registers no extensions.
package unnamed;

public class MessageExtensionRegistry {
    private static final MessageExtensionRegistry EMPTY = new MessageExtensionRegistry();

    public static MessageExtensionRegistry getInstance() {
        return EMPTY;
    }
}
