/*
 * Immutable value describing a process by name, pid, importance and whether it is the default
 * process, with equality, hashing and text form over all four fields.
 */
package unnamed;

public final class ProcessDetails2 extends ProcessDetailsBase {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails2(String str, int i, int i2, boolean z) {
        this.processName = str;
        this.pid = i;
        this.importance = i2;
        this.defaultProcess = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProcessDetailsBase) {
            // A ProcessDetailsBase argument is cast to ProcessDetails2 and compared field by
            // field; objects of other types give false.
            ProcessDetails2 processDetails2 = (ProcessDetails2) ((ProcessDetailsBase) obj);
            if (this.processName.equals(processDetails2.processName) && this.pid == processDetails2.pid && this.importance == processDetails2.importance && this.defaultProcess == processDetails2.defaultProcess) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // Folds the fields in order, multiplying by 1000003 and XOR-ing in the next field, so
        // objects equal under equals hash alike.
        int hashCode = ((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance;
        if (this.defaultProcess) {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            i = 1231;
        } else {
            i = 1237;
        }
        return hashCode * 1000003 ^ i;
    }

    @Override
    public final String toString() {
        String str = this.processName;
        int i = this.pid;
        int i2 = this.importance;
        boolean z = this.defaultProcess;
        // Produces text such as ProcessDetails{processName=main, pid=42, importance=100,
        // defaultProcess=true}.
        StringBuilder stringBuilder = new StringBuilder("ProcessDetails{processName=");
        stringBuilder.append(str);
        stringBuilder.append(", pid=");
        stringBuilder.append(i);
        stringBuilder.append(", importance=");
        stringBuilder.append(i2);
        stringBuilder.append(", defaultProcess=");
        stringBuilder.append(z);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
