// Stand-in for gRPC's OkHttp client transport, named here only for its frame logger's name.
package unnamed;

public class Http2Transport {
}
