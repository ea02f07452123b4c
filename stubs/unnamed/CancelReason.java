// Stand-in for the reason a pending library request is cancelled with; AUTO: cancelled by the library itself.
package unnamed;

public enum CancelReason {
    AUTO
}
