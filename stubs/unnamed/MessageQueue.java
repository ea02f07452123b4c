// Stand-in for the messaging library's connection to the Play services messenger (MessengerIpcClient's
// Connection). This build has no Play services to bind to, so every request it takes fails at once the way an
// unavailable service does ("MISSING_INSTANCEID_SERVICE").
package unnamed;

import java.io.IOException;

public class MessageQueue {
    public final CourseProgressStore client;

    public MessageQueue(CourseProgressStore client) {
        this.client = client;
    }

    public boolean tryAdd(IpcRequest request) {
        request.completion.trySetException(new IOException("MISSING_INSTANCEID_SERVICE"));
        return true;
    }
}
