// Stand-in for a renamed lite protocol-buffer message (a MessageBase) that a builder (PrefetchBase) starts from.
package unnamed;

public abstract class IExtensionDelegate extends MessageBase {
}
