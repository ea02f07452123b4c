// Stand-in for the transport library's client type of a log request (ClientInfo.ClientType), with the type ClientInfo names.
package unnamed;

public enum ClientType {
    ANDROID_FIREBASE
}
