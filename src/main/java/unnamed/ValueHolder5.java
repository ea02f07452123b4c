/*
 * Pairs a fixed value with the timeline that the given media source held at construction, and
 * keeps that timeline until the owner field is reassigned.
 */
package unnamed;

public final class ValueHolder5 implements ValueProvider {
    public Timeline owner;
    public final Object value;

    public ValueHolder5(Object value, MaskingMediaSource maskingMediaSource) {
        this.value = value;
        this.owner = maskingMediaSource.timeline;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Timeline getOwner() {
        return this.owner;
    }
}
