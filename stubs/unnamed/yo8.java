// Stand-in for the lite protocol-buffer message base under another shrunk name (yo8); it is MessageBase.
package unnamed;

public abstract class yo8 extends MessageBase {
}
