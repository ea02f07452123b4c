// Stand-in for a renamed library class that CollectionUtils, PendingRequestHolder use.
package unnamed;

public class PhoneMultiFactorInfo {
}
