/*
 * Value object for a log request, holding two timestamps, client info, an optional numeric or
 * named log source and the event list. It gives field-by-field equality, a matching hash and a
 * readable toString. The quality-of-service tier is fixed at QosTier.DEFAULT and not stored, so it
 * is the same in every comparison and every output.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {

    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    /**
     * The arguments are, in order, request time, request uptime, client info, log source, log
     * source name and events. clientinfo and list must be non-null for equals and hashCode to
     * work; the two source fields may be null.
     */
    public LogRequest(
            final long l, final long l1, final ClientInfo clientinfo, final Integer integer, final String s, final ArrayList list) {
        final QosTier qostier = QosTier.DEFAULT;

        requestTimeMs = l;
        requestUptimeMs = l1;
        clientInfo = clientinfo;
        logSource = integer;
        logSourceName = s;
        logEvents = list;
    }

    @Override
    public final boolean equals(final Object obj) {

        boolean flag = true;
        if(obj != this) {
            if(obj instanceof LogRequestBase) {
                final LogRequestBase logrequestbase = (LogRequestBase)obj;
                // Fields are compared in constructor order, and the two nullable ones treat null
                // as equal only to null.
                if(requestTimeMs == ((LogRequest)logrequestbase).requestTimeMs
                        && requestUptimeMs == ((LogRequest) (logrequestbase)).requestUptimeMs
                        && clientInfo.equals(((LogRequest) (logrequestbase)).clientInfo)
                        && (logSource == null ? ((LogRequest) (logrequestbase)).logSource == null : logSource.equals(((LogRequest) (logrequestbase)).logSource))
                        && (logSourceName == null ? ((LogRequest) (logrequestbase)).logSourceName == null : logSourceName.equals(((LogRequest) (logrequestbase)).logSourceName))
                        && logEvents.equals(((LogRequest) (logrequestbase)).logEvents)
                        && QosTier.DEFAULT.equals(QosTier.DEFAULT)) {
                    return flag;
                }
            }
            flag = false;
        }
        return flag;
    }

    @Override
    public final int hashCode() {

        final long l = requestTimeMs;
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does.
        final int i = (int)(l >>> 32 ^ l);
        final long l1 = requestUptimeMs;
        // Fields are mixed in the order equals compares them: each step XORs in one field's hash
        // and multiplies by 1000003. The seed 0xf4243 equals that multiplier, so equal requests
        // always hash equally.
        final int j = (((i ^ 0xf4243) * 1000003
                ^ (int)(l1 >>> 32 ^ l1))
                * 1000003
                ^ clientInfo.hashCode())
                * 1000003;
        int k;
        // A null source hashes as 0, which matches equals treating two nulls as equal.
        if(logSource == null) {
            k = 0;
        } else {
            k = logSource.hashCode();
        }
        int i1 = (j ^ k) * 1000003;
        if(logSourceName == null) {
            k = 0;
        } else {
            k = logSourceName.hashCode();
        }
        // The fixed tier contributes the same value to every hash.
        return ((i1 ^ k) * 1000003 ^ logEvents.hashCode()) * 1000003 ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {

        // Null sources print as "null", since StringBuilder.append writes that for a null
        // reference.
        final StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("LogRequest{requestTimeMs=");
        stringbuilder.append(requestTimeMs);
        stringbuilder.append(", requestUptimeMs=");
        stringbuilder.append(requestUptimeMs);
        stringbuilder.append(", clientInfo=");
        stringbuilder.append(clientInfo);
        stringbuilder.append(", logSource=");
        stringbuilder.append(logSource);
        stringbuilder.append(", logSourceName=");
        stringbuilder.append(logSourceName);
        stringbuilder.append(", logEvents=");
        stringbuilder.append(logEvents);
        stringbuilder.append(", qosTier=");
        stringbuilder.append(QosTier.DEFAULT);
        stringbuilder.append("}");
        return stringbuilder.toString();
    }

}
