// Stand-in for a renamed library value converter between stored strings or bytes and values.
package unnamed;

public interface IdentityConverter {
    String toStringValue(Object obj);

    Object fromString(String str);

    byte[] toBytes(Object obj);

    Object toObject(byte[] bArr);
}
