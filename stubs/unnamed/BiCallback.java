// Stand-in for a renamed two-argument callback: Play services' RemoteCall under another name (PairConsumer).
package unnamed;


public interface BiCallback extends PairConsumer {
}
