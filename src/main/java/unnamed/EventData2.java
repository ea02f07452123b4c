/*
 * Immutable event value with a timestamp, type, app and device that must be non-null, plus an
 * optional log and rollouts state. Equality, hashing and toString cover all six fields, and
 * toBuilder copies them back into a mutable EventBuilder.
 */
package unnamed;

public final class EventData2 extends EventBase {
    public final AppInfo app;
    public final DeviceInfo device;
    public final LogContent log;
    public final RolloutsState rollouts;
    public final long timestamp;
    public final String type;

    public EventData2(long j, String str, AppInfo cVar, DeviceInfo fVar, LogContent dVar, RolloutsState sVar) {
        this.timestamp = j;
        this.type = str;
        this.app = cVar;
        this.device = fVar;
        this.log = dVar;
        this.rollouts = sVar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any EventBase passes the instanceof test and is then cast to EventData2 for the field
        // comparison.
        if (obj instanceof EventBase) {
            EventData2 other = (EventData2) obj;
            // These four fields are compared directly, so they must not be null.
            if (this.timestamp != other.timestamp || !this.type.equals(other.type) || !this.app.equals(other.app) || !this.device.equals(other.device)) {
                return false;
            }
            LogContent otherLog = other.log;
            LogContent dVar = this.log;
            // log and rollouts are compared so that null matches only null.
            if (dVar == null) {
                if (otherLog != null) {
                    return false;
                }
            } else if (!dVar.equals(otherLog)) {
                return false;
            }
            RolloutsState otherRollouts = other.rollouts;
            RolloutsState sVar = this.rollouts;
            if (sVar != null) {
                return sVar.equals(otherRollouts);
            }
            if (otherRollouts == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.timestamp;
        // Each field is folded in by XOR and then multiplied by 1000003. The timestamp contributes
        // its high 32 bits XORed with its low 32 bits, for example 0x100000002 folds to 3.
        int hashCode = (((((int) (j ^ (j >>> 32)) ^ 1000003) * 1000003 ^ this.type.hashCode()) * 1000003
                ^ this.app.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003;
        LogContent dVar = this.log;
        // A null log or rollouts adds 0, so it agrees with equals treating two nulls as equal.
        int hashCode2 = dVar == null ? 0 : dVar.hashCode();
        hashCode = (hashCode ^ hashCode2) * 1000003;
        RolloutsState sVar = this.rollouts;
        return hashCode ^ (sVar != null ? sVar.hashCode() : 0);
    }

    @Override
    public final String toString() {
        long j = this.timestamp;
        String str = this.type;
        String valueOf = String.valueOf(this.app);
        String valueOf2 = String.valueOf(this.device);
        String valueOf3 = String.valueOf(this.log);
        String valueOf4 = String.valueOf(this.rollouts);
        // The capacity is only an estimate of the output length; StringBuilder grows if it is too
        // small.
        StringBuilder stringBuilder = new StringBuilder(((((valueOf.length() + 79) + valueOf2.length()) + valueOf3.length()) + valueOf4.length()) + String.valueOf(str).length());
        stringBuilder.append("Event{timestamp=");
        stringBuilder.append(j);
        stringBuilder.append(", type=");
        stringBuilder.append(str);
        stringBuilder.append(", app=");
        stringBuilder.append(valueOf);
        stringBuilder.append(", device=");
        stringBuilder.append(valueOf2);
        stringBuilder.append(", log=");
        stringBuilder.append(valueOf3);
        stringBuilder.append(", rollouts=");
        stringBuilder.append(valueOf4);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final EventBuilder toBuilder() {
        EventBuilder oVar = new EventBuilder();
        oVar.timestamp = this.timestamp;
        oVar.type = this.type;
        oVar.app = this.app;
        oVar.device = this.device;
        oVar.log = this.log;
        oVar.rollouts = this.rollouts;
        // Besides the six fields, the builder's state is set to 1.
        oVar.state = 1;
        return oVar;
    }
}
