// Stand-in for the renamed base of lite protocol-buffer messages under another name; it is MessageBase.
package unnamed;

public abstract class Delegate extends MessageBase {
}
