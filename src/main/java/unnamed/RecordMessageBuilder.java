/*
 * Builder for RecordMessage where every setter and clear method first calls copyOnWrite and then
 * mutates the held instance through RecordMessage's static helpers.
 */
package unnamed;

public final class RecordMessageBuilder extends AbstractMessageBuilder {
    public final void setCount(int value) {
        // Every mutator here keeps this order, copyOnWrite and then the static RecordMessage call,
        // and casts this.instance to RecordMessage.
        copyOnWrite();
        RecordMessage.setCount((RecordMessage) this.instance, value);
    }

    public final void setStatus(int value) {
        copyOnWrite();
        RecordMessage.setStatus((RecordMessage) this.instance, value);
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        RecordMessage.setTimestamp((RecordMessage) this.instance, value);
    }

    public final void clearCount() {
        copyOnWrite();
        RecordMessage.clearCount((RecordMessage) this.instance);
    }

    public final void setName(String value) {
        copyOnWrite();
        RecordMessage.setName((RecordMessage) this.instance, value);
    }

    public final void clearName() {
        copyOnWrite();
        RecordMessage.clearName((RecordMessage) this.instance);
    }

    public RecordMessageBuilder(BuilderParent builderParent) {
        super(builderParent);
    }
}
