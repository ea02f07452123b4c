/*
 * Declares an enabled check, sending one string, and dispatching entries.
 */
package unnamed;

public interface MessageSink {
    boolean isEnabled();

    void send(String str);

    void dispatch(SinkEntry... entries);
}
