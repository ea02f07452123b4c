// Stand-in for a renamed library class that MultiCallbackHolder uses.
package unnamed;

public class PayloadProvider {
    public byte[] toByteArray() {
        return null;
    }
}
