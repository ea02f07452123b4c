// Stand-in for what a StreamOpener's open gives (renamed); its callers use no member.
package unnamed;

public interface StreamResult {
}
