// Stand-in for the lite protocol-buffer message builder under another shrunk name (wo8); it is Command: b is the
// message being built, and c() copies it on write once built.
package unnamed;

public class wo8 extends Command {
    public MessageBase b;

    public wo8(yo8 defaultInstance) {
        super(defaultInstance);
        this.b = instance;
    }

    public final void c() {
        copyOnWrite();
        this.b = instance;
    }
}
