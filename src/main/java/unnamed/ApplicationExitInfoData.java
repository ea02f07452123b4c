/*
 * Immutable value holder for one process exit record. equals, hashCode and toString are all built
 * over the same nine fields, so equal records hash alike. processName is dereferenced by equals
 * and hashCode, so it must not be null, while traceFile and buildIdMappingForArch may be.
 */
package unnamed;

import java.util.List;

public final class ApplicationExitInfoData extends ApplicationExitInfo {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;
    public final List buildIdMappingForArch;

    public ApplicationExitInfoData(int pid, String processName, int reasonCode,
                                   int importance, long pss, long rss, long timestamp,
                                   String traceFile,
                                   List buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApplicationExitInfo) {
            ApplicationExitInfoData that = (ApplicationExitInfoData) o;
            // Primitive fields are compared first and processName with equals; the two nullable
            // fields follow with null-safe checks, and every one of them must match.
            if (pid == that.pid && processName.equals(that.processName) && reasonCode == that.reasonCode
                    && importance == that.importance && pss == that.pss && rss == that.rss
                    && timestamp == that.timestamp) {
                if (traceFile == null ? that.traceFile == null : traceFile.equals(that.traceFile)) {
                    if (buildIdMappingForArch == null
                            ? that.buildIdMappingForArch == null
                            : buildIdMappingForArch.equals(that.buildIdMappingForArch)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into h and then multiplied by 1000003, so every field contributes
        // and field order changes the result.
        int h = 1000003;
        h ^= pid;
        h *= 1000003;
        h ^= processName.hashCode();
        h *= 1000003;
        h ^= reasonCode;
        h *= 1000003;
        h ^= importance;
        h *= 1000003;
        // Longs are folded to 32 bits by XORing the high half into the low half: pss 0x100000005
        // gives 1 ^ 5 = 4.
        h ^= (int) (pss >>> 32 ^ pss);
        h *= 1000003;
        h ^= (int) (rss >>> 32 ^ rss);
        h *= 1000003;
        h ^= (int) (timestamp >>> 32 ^ timestamp);
        h *= 1000003;
        // Null nullable fields contribute 0, matching equals, where two nulls count as equal.
        h ^= traceFile == null ? 0 : traceFile.hashCode();
        h *= 1000003;
        h ^= buildIdMappingForArch == null ? 0 : buildIdMappingForArch.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "ApplicationExitInfo{pid=" + pid + ", processName=" + processName + ", reasonCode=" + reasonCode
                + ", importance=" + importance + ", pss=" + pss + ", rss=" + rss + ", timestamp=" + timestamp
                + ", traceFile=" + traceFile + ", buildIdMappingForArch=" + buildIdMappingForArch + "}";
    }
}
