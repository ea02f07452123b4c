// Stand-in for the lite protocol-buffer message builder under another name; it is Command: b is the
// message being built, and c() copies it on write once built.
package unnamed;

public class LiteMessageBuilder extends Command {
    public MessageBase b;

    public LiteMessageBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
        this.b = instance;
    }

    public final void c() {
        copyOnWrite();
        this.b = instance;
    }
}
