// Stand-in for a renamed library class that CallbackAdapter3, TextFormatPrinter use.
package unnamed;

public class ProtoEnumLike {
    public int getSerializedSize(MessageSchema p0) {
        return 0;
    }
}
