// Stand-in for the Facebook SDK's source application info: the package that opened the app and whether it came
// through an app link.
package unnamed;

public class SourceAppInfo {
    public final String callingApplicationPackage;
    public final boolean openedByAppLink;
    public final byte kind;

    public SourceAppInfo(String callingApplicationPackage, boolean openedByAppLink, byte kind) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.openedByAppLink = openedByAppLink;
        this.kind = kind;
    }
}
