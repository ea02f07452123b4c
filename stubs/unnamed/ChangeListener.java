// Stand-in for a stream listener of the renamed library that is told each value the stream
// delivers: a database snapshot (onJsonResult) or a message producer (onMessage).
package unnamed;

public interface ChangeListener {
    void onJsonResult(JsonNode node);

    void onMessage(PoPacket packet);
}
