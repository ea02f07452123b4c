// Stand-in for the media library's stream request that a StreamOpener opens (renamed); its callers use no member.
package unnamed;

public interface StreamRequest {
}
