/*
 * Wraps a list of rollout assignments and takes equality, hash and string form from that list.
 */
package unnamed;

import java.util.List;

public final class RolloutsState extends AssignmentsHolder {
    public final List rolloutAssignments;

    public RolloutsState(List list) {
        this.rolloutAssignments = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AssignmentsHolder) {
            return this.rolloutAssignments.equals(((RolloutsState) ((AssignmentsHolder) obj)).rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps equal lists hashing equal, consistent with equals.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
