/*
 * Immutable pair of a calendar fragment and a byte tag.
 */
package unnamed;

public final class TaggedValue2 {
    public final byte tag;
    public final StreakCalendarFragment value;

    public TaggedValue2(StreakCalendarFragment value, byte b) {
        this.tag = b;
        this.value = value;
    }
}
