// Stand-in for Firestore's renamed mutation base as VerifyMutation names it (the Mutation stand-in with its abstract
// members): a write to one document (key) under a precondition; subclasses apply it to the local view and to the
// server's result.
package unnamed;

public abstract class BaseMutation extends Mutation {
    public final FieldValueSentinel precondition;

    public BaseMutation(DocumentKeys key, FieldValueSentinel precondition) {
        this.key = key;
        this.precondition = precondition;
    }

    public abstract FieldMaskSet applyToLocal(ChangeSource document, FieldMaskSet mask, ChangeTimestamp timestamp);

    public abstract void applyToRemote(ChangeSource document, EmptyHolderRef result);

    public abstract FieldMaskSet getMask();

    // Same document and precondition.
    public boolean isEqualTo(BaseMutation other) {
        return key.equals(other.key) && precondition.equals(other.precondition);
    }

    public int computeHashCode() {
        return key.hashCode() * 31 + precondition.hashCode();
    }

    public String describeFields() {
        return "key=" + key + ", precondition=" + precondition;
    }
}
