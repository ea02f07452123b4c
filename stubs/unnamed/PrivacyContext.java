// Stand-in for the transport library's privacy context base of a log event; ExternalPrivacyContext is
// the one kind.
package unnamed;

public abstract class PrivacyContext {
}
