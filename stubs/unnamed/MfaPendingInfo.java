// Stand-in for a renamed Play services / Firebase internal (MfaPendingInfo); only the members the code calls.
package unnamed;

public class MfaPendingInfo {
}
