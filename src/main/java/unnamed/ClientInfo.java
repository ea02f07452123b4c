/*
 * Value type wrapping an AndroidClientInfo under a fixed client type constant; equality, hash and
 * text combine that constant with the wrapped info.
 */
package unnamed;

public final class ClientInfo extends AbstractClientInfo {
  public final AndroidClientInfo androidClientInfo;

  public ClientInfo(AndroidClientInfo androidClientInfo) {
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public final boolean equals(Object o) {
    return o == this || ((o instanceof AbstractClientInfo) && ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE) && androidClientInfo.equals(((ClientInfo) o).androidClientInfo));
  }

  @Override
  public final int hashCode() {
    // Uses the same XOR-and-multiply-by-1000003 mixing on the constant's hash and the info's hash.
    return (ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003 ^ androidClientInfo.hashCode();
  }

  @Override
  public final String toString() {
    return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + androidClientInfo + "}";
  }
}
