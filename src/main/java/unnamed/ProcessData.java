/*
 * Holds a process id and a uuid string, with equality, hashing and toString based on both.
 */
package unnamed;

public final class ProcessData {

    public static final ProcessDataCompanion Companion = new ProcessDataCompanion();
    public final int pid;
    public final String uuid;

    public ProcessData(int pid, String uuid) {
        this.pid = pid;
        this.uuid = uuid;
    }

    public ProcessData(int seen, int pid, String uuid) {
        // seen is a bit mask of the fields found. Both low bits must be set, so seen = 1 or 2
        // leads to the missing-field exception.
        if ((seen & 3) != 3) {
            SerializationHelper.throwMissingFieldException(seen, 3, ProcessDataSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.pid = pid;
            this.uuid = uuid;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ProcessData)) {
            return false;
        } else {
            ProcessData other = (ProcessData) obj;
            if (this.pid != other.pid) {
                return false;
            } else if (!ObjectsUtil.areEqual(this.uuid, other.uuid)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // Computed as uuid.hashCode() + 31 × pid, so a null uuid throws here.
        return this.uuid.hashCode() + Integer.hashCode(this.pid) * 31;
    }

    public final String toString() {
        return StringUtils.appendAndClose((new StringBuilder("ProcessData(pid=")).append(this.pid).append(", uuid="), this.uuid, ')');
    }
}
