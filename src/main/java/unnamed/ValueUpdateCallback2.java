/*
 * Completion callback for a write through FirestoreWriter; mode 0 labels the operation
 * "updateChildren" and any other mode "setValue", and both modes otherwise run the same steps.
 */
package unnamed;

public final class ValueUpdateCallback2 implements ValueUpdateCallback {
    public final byte mode;
    public final FirestoreWriter store;
    public final ChildKey docRef;
    public final long timestamp;
    public final FieldTransformList fieldTransforms;

    public ValueUpdateCallback2(FirestoreWriter store, ChildKey docRef, long timestamp, FieldTransformList fieldTransforms, byte b) {
        this.mode = b;
        this.store = store;
        this.docRef = docRef;
        this.timestamp = timestamp;
        this.fieldTransforms = fieldTransforms;
    }

    @Override
    public final void applyUpdate(String str, String str2) {
        switch (this.mode) {
            case 0:
                // A null first argument means success and leaves the error null; otherwise an
                // error is built from both strings. The writer then logs under the operation name,
                // acknowledges the write by its timestamp and calls notifyCompletion with the
                // transforms, in that order, each receiving the same error or null.
                FieldValueWrapper b = null;
                if (str != null) {
                    b = FieldValueWrapper.fromStatus(str, str2);
                }
                this.store.logWriteFailure("updateChildren", this.docRef, b);
                this.store.ackWrite(this.timestamp, this.docRef, b);
                this.store.notifyCompletion(this.fieldTransforms, b, this.docRef);
                return;
            default:
                FieldValueWrapper b2 = null;
                if (str != null) {
                    b2 = FieldValueWrapper.fromStatus(str, str2);
                }
                this.store.logWriteFailure("setValue", this.docRef, b2);
                this.store.ackWrite(this.timestamp, this.docRef, b2);
                this.store.notifyCompletion(this.fieldTransforms, b2, this.docRef);
                return;
        }
    }
}
