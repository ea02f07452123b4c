// Stand-in for the RPC library's call headers and trailers; its members are not called here.
package unnamed;

public interface MetadataHeaders {
}
