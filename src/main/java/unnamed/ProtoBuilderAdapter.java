/*
 * Sets key, value and length on the message being built.
 */
package unnamed;

public final class ProtoBuilderAdapter extends AbstractMessageBuilder {
    public final void setKey(ProtoKey key) {
        // Each setter checks that the builder is mutable before it writes. The message, key value
        // and value value must be ProtoMessageImpl, ProtoKeyValue and ProtoValueImpl.
        ensureMutable();
        ProtoMessageImpl.setKeyField((ProtoMessageImpl) this.message, (ProtoKeyValue) key.getValue());
    }

    public final void setValue(ProtoValue value) {
        ensureMutable();
        ProtoMessageImpl.setValueField((ProtoMessageImpl) this.message, (ProtoValueImpl) value.getValue());
    }

    public final void setLength(int length) {
        ensureMutable();
        ProtoMessageImpl.setLengthField((ProtoMessageImpl) this.message, length);
    }

    public ProtoBuilderAdapter(BuilderParent parent) {
        super(parent);
    }
}
