// Stand-in for the Realtime Database's DataSnapshot under another renamed name: it is MultiTypeHolder2 kind 16
// (reference, SnapshotMapper).
package unnamed;

public final class JsonNode extends MultiTypeHolder2 {
    public JsonNode(Object reference, Object node, byte tag) {
        super(reference, node, tag);
    }
}
