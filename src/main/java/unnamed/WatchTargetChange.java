/*
 * Immutable record of a change to watched targets: the change type, the affected target ids, a
 * resume token, and an error cause allowed only for removals. Equality and hashing cover all four
 * fields, comparing the cause by its code alone.
 */
package unnamed;

public final class WatchTargetChange extends ArgumentChecker {
    public final ChangeState changeType;

    public final TargetIdList targetIds;

    public final OperationStatus cause;

    public final ByteString2 resumeToken;

    public WatchTargetChange(ChangeState changeState, TargetIdList targetIdList, ByteString2 byteString2, OperationStatus operationStatus) {
        OperationStatus operationStatus2;
        // A cause paired with any change type other than Removed fails the argument check before
        // any field is set.
        ArgumentChecker.checkArgument(operationStatus == null || changeState == ChangeState.Removed, "Got cause for a target change that was not a removal");
        this.changeType = changeState;
        this.targetIds = targetIdList;
        this.resumeToken = byteString2;
        // An OK status is stored as null, so an OK removal equals one built with no cause at all.
        if (operationStatus == null || operationStatus.isOk()) {
            operationStatus2 = null;
        } else {
            operationStatus2 = operationStatus;
        }
        this.cause = operationStatus2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WatchTargetChange watchTargetChange = (WatchTargetChange) obj;
        // Causes are equal when both are null or their codes match; any status detail beyond the
        // code is ignored.
        return this.changeType == watchTargetChange.changeType && this.targetIds.equals(watchTargetChange.targetIds) && this.resumeToken.equals(watchTargetChange.resumeToken)
                && (this.cause != null ? watchTargetChange.cause != null && this.cause.code.equals(watchTargetChange.cause.code) : watchTargetChange.cause == null);
    }

    @Override
    public final int hashCode() {
        // targetIds is cast to TargetIdSet, so hashCode throws for any other TargetIdList type;
        // the hash folds in changeType, targetIds, resumeToken, then the cause code or 0.
        int hashCode = ((this.changeType.hashCode() * 31) + ((TargetIdSet) this.targetIds).hashCode()) * 31;
        int hashCode2 = this.resumeToken.hashCode();
        return ((hashCode + hashCode2) * 31) + (this.cause != null ? this.cause.code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The resume token and cause are left out of the text.
        StringBuilder sb = new StringBuilder("WatchTargetChange{changeType=");
        sb.append(this.changeType);
        sb.append(", targetIds=");
        sb.append(this.targetIds);
        sb.append('}');
        return sb.toString();
    }
}
