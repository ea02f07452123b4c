// Stand-in for the message compression codec of the remote-call library: named by its encoding.
package unnamed;

public interface MessageCodec {
    /** The name sent in the message-encoding header, e.g. "gzip" or "identity". */
    String getMessageEncoding();
}
