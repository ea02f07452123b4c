// Stand-in for the RPC library's client call interceptor (gRPC's ClientInterceptor), which an intercepting channel
// (WrappingProvider) puts around each new call on its delegate.
package unnamed;

public interface CallInterceptor {
}
