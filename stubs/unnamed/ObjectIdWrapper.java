// Stand-in for Firestore's BSON object id value (BsonObjectId), as its hex text.
package unnamed;

public final class ObjectIdWrapper {
    public final String value;

    public ObjectIdWrapper(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectIdWrapper && java.util.Objects.equals(value, ((ObjectIdWrapper) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
