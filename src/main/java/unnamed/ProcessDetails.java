/*
 * Value record of a process's name, pid, importance and default-process flag, with equals,
 * hashCode and toString built from all four fields.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails) obj;
        // A null processName makes equals and hashCode throw NullPointerException, because its
        // methods are called directly.
        if (!this.processName.equals(processDetails.processName) || this.pid != processDetails.pid || this.importance != processDetails.importance || this.isDefaultProcess != processDetails.isDefaultProcess) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the name's hash times 31, feeds pid and then importance through hashStep,
        // and adds the flag's Boolean hash last, so equal records hash equally.
        int result = this.processName.hashCode() * 31;
        result = DataClassUtils.hashStep(this.pid, result, 31);
        result = DataClassUtils.hashStep(this.importance, result, 31);
        return Boolean.hashCode(this.isDefaultProcess) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProcessDetails(processName=");
        sb.append(this.processName);
        sb.append(", pid=");
        sb.append(this.pid);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", isDefaultProcess=");
        // Builds ProcessDetails(processName=..., pid=..., importance=..., isDefaultProcess=...) by
        // handing appendClose the flag and ')' to finish the text.
        return DataClassUtils.appendClose(sb, this.isDefaultProcess, ')');
    }

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }
}
