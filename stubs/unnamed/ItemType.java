// Stand-in for the message type of ProtoSettings' repeated items (renamed), named only in its schema info.
package unnamed;

public final class ItemType {
}
