// Stand-in for the renamed queued topic operation of the messaging library: "operation!topic", serialized.
package unnamed;

import java.util.regex.Pattern;

public class QueuedToken {
    public static final Pattern pattern = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public final String operation;
    public final String topic;
    public final String serialized;

    public QueuedToken(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.serialized = operation + "!" + topic;
    }
}
