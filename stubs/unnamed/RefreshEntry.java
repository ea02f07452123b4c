// Stand-in for a renamed library's saved list entry (the Parcelable that MultiHandler's refresh role keeps).
package unnamed;

public class RefreshEntry {
}
