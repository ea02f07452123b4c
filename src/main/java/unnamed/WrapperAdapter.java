/*
 * Passes the message unchanged to the KeyBuilder constructor and adds nothing else.
 */
package unnamed;

public final class WrapperAdapter extends KeyBuilder {
    public WrapperAdapter(ProtoMessage message) {
        super(message);
    }
}
