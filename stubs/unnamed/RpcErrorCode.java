// Stand-in for the ML Kit RPC error codes (renamed enum); only those the code reports.
package unnamed;

public enum RpcErrorCode {
    RPC_RETURNED_INVALID_RESULT,
    RPC_RETURNED_MALFORMED_RESULT
}
