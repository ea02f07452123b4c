/*
 * Casts the value to AssignmentsHolder and then to RolloutsState, and adds its rolloutAssignments
 * to the EncoderContext under the "assignments" key. A value of any other type fails with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class AssignmentsEncoder implements EventListener2 {

    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final EncoderField assignmentsKey = EncoderField.of("assignments");

    @Override
    public final void accept(Object value, Object encoderContext) throws IOException {
        AssignmentsHolder assignmentsHolder = (AssignmentsHolder) value;
        ((EncoderContext) encoderContext).add(assignmentsKey, ((RolloutsState) assignmentsHolder).rolloutAssignments);
    }
}
