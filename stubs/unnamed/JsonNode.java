// Stand-in for the Realtime Database's DataSnapshot (renamed; kind 16): a node read at a reference.
package unnamed;

public final class JsonNode {
    public final byte tag;
    /** The CollectionReference read. */
    public final Object reference;
    /** The RangeMap holding the node. */
    public final Object owner;

    public JsonNode(Object reference, Object owner, byte tag) {
        this.tag = tag;
        this.reference = reference;
        this.owner = owner;
    }

    RangeValue node() {
        return ((RangeMap) owner).node;
    }

    public final JsonNode getChild(String path) {
        RangeValue n = node();
        for (String part : path.split("/")) {
            n = n.getChild(part);
        }
        return new JsonNode(((CollectionReference) reference).child(path), new RangeMap(n), tag);
    }

    public final Object getValue2() {
        return node().getValue();
    }

    public final Object getValue() {
        return node().getValue();
    }

    public final String getKey() {
        return ((CollectionReference) reference).getKey();
    }

    public final long getChildCount() {
        return node().getChildCount();
    }

    public final boolean exists() {
        return node().getValue() != null;
    }

    public final NodeList childIterator() {
        return new NodeList(this, node().children());
    }
}
