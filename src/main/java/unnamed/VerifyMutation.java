/*
 * Mutation that is valid only inside transactions. Both apply methods fail at once and getMask is
 * null. Equality, hashing and text defer to BaseMutation.
 */
package unnamed;

public final class VerifyMutation extends BaseMutation {
    public VerifyMutation(DocumentKeys documentKeys, FieldValueSentinel fieldValueSentinel) {
        super(documentKeys, fieldValueSentinel);
    }

    @Override
    public final FieldMaskSet applyToLocal(ChangeSource document, FieldMaskSet mask, ChangeTimestamp timestamp) {
        ArgumentChecker.fail("VerifyMutation should only be used in Transactions.");
        // Reached only if fail returns; it ends the method without a return value by throwing
        // NullPointerException.
        throw null;
    }

    @Override
    public final void applyToRemote(ChangeSource document, EmptyHolderRef result) {
        ArgumentChecker.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public final FieldMaskSet getMask() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares classes exactly, then leaves the field comparison to isEqualTo.
        return this == obj || (obj != null && VerifyMutation.class == obj.getClass() && super.isEqualTo((VerifyMutation) obj));
    }

    @Override
    public final int hashCode() {
        return super.computeHashCode();
    }

    @Override
    public final String toString() {
        return "VerifyMutation{" + super.describeFields() + "}";
    }
}
