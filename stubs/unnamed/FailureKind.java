// Stand-in for gRPC's ClientStreamListener.RpcProgress (renamed): how far a failed attempt got.
package unnamed;

public enum FailureKind {
    PROCESSED, REFUSED, MISCARRIED, DROPPED
}
