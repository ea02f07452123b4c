// Stand-in for the push messaging's topic request errors (FirebaseMessaging TopicsSubscriber) under its shrunk name.
package unnamed;

import java.io.IOException;

public final class TopicErrors {
    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }
}
