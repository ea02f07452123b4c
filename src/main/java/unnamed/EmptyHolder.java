/*
 * Stateless singleton passed along as an argument, as in ProtoMessage3.parseFrom.
 */
package unnamed;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
