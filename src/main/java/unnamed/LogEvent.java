/*
 * An immutable value holding nine event fields: times, code, compliance data, source extension
 * bytes or JSON, timezone offset, network info and experiment IDs. equals, hashCode and toString
 * each cover all nine fields, so two events with equal contents are interchangeable in hash-based
 * collections.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;

    public final Integer eventCode;

    public final ComplianceData complianceData;

    public final long eventUptimeMs;

    /**
     * The constructor stores this array reference without copying it, so later writes to the
     * caller's array change this event's equality and hash.
     */
    public final byte[] sourceExtension;

    public final String sourceExtensionJsonProto3;

    public final long timezoneOffsetSeconds;

    public final NetworkConnectionInfo networkConnectionInfo;

    public final ExperimentIds experimentIds;

    public LogEvent(
            long eventTimeMs,
            Integer eventCode,
            ComplianceData complianceData,
            long eventUptimeMs,
            byte[] sourceExtension,
            String sourceExtensionJsonProto3,
            long timezoneOffsetSeconds,
            NetworkConnectionInfo networkConnectionInfo,
            ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogEventBase) {
            LogEvent that = (LogEvent) o;
            // Nullable fields are equal when both are null or when equals holds between them. The
            // byte array is compared element by element through Arrays.equals rather than by
            // reference.
            if (this.eventTimeMs == that.eventTimeMs && (this.eventCode != null ? this.eventCode.equals(that.eventCode) : that.eventCode == null) && (this.complianceData != null ? this.complianceData.equals(that.complianceData) : that.complianceData == null) && this.eventUptimeMs == that.eventUptimeMs && Arrays.equals(this.sourceExtension, (o instanceof LogEvent) ? ((LogEvent) o).sourceExtension : that.sourceExtension) && (this.sourceExtensionJsonProto3 != null ? this.sourceExtensionJsonProto3.equals(that.sourceExtensionJsonProto3) : that.sourceExtensionJsonProto3 == null) && this.timezoneOffsetSeconds == that.timezoneOffsetSeconds && (this.networkConnectionInfo != null ? this.networkConnectionInfo.equals(that.networkConnectionInfo) : that.networkConnectionInfo == null) && (this.experimentIds != null ? this.experimentIds.equals(that.experimentIds) : that.experimentIds == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 before the next field is XORed in, so the order of
        // fields changes the result.
        h *= 1000003;
        // Each long is folded by XORing its high half into its low half. For example,
        // 0x1_0000_0002 gives 1 ^ 0x100000002 = 0x100000003, which truncates to 3.
        h ^= (int) ((eventTimeMs >>> 32) ^ eventTimeMs);
        h *= 1000003;
        h ^= (eventCode == null) ? 0 : eventCode.hashCode();
        h *= 1000003;
        h ^= (complianceData == null) ? 0 : complianceData.hashCode();
        h *= 1000003;
        h ^= (int) ((eventUptimeMs >>> 32) ^ eventUptimeMs);
        h *= 1000003;
        // Hashed by content to stay consistent with the Arrays.equals comparison in equals.
        h ^= Arrays.hashCode(sourceExtension);
        h *= 1000003;
        h ^= (sourceExtensionJsonProto3 == null) ? 0 : sourceExtensionJsonProto3.hashCode();
        h *= 1000003;
        h ^= (int) ((timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds);
        h *= 1000003;
        h ^= (networkConnectionInfo == null) ? 0 : networkConnectionInfo.hashCode();
        h *= 1000003;
        h ^= (experimentIds == null) ? 0 : experimentIds.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "LogEvent{"
                + "eventTimeMs="
                + eventTimeMs
                + ", "
                + "eventCode="
                + eventCode
                + ", "
                + "complianceData="
                + complianceData
                + ", "
                + "eventUptimeMs="
                + eventUptimeMs
                + ", "
                + "sourceExtension="
                + Arrays.toString(sourceExtension)
                + ", "
                + "sourceExtensionJsonProto3="
                + sourceExtensionJsonProto3
                + ", "
                + "timezoneOffsetSeconds="
                + timezoneOffsetSeconds
                + ", "
                + "networkConnectionInfo="
                + networkConnectionInfo
                + ", "
                + "experimentIds="
                + experimentIds
                + "}";
    }
}
