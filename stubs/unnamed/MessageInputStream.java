// Stand-in for gRPC's ProtoInputStream: a stream over a message, with the parser it was made for and the message it
// still holds (null once the stream has been read).
package unnamed;

import java.io.InputStream;

public abstract class MessageInputStream extends InputStream implements KnownLengthStream {
    public MessageParser prototype;
    public MessageBase message;
}
