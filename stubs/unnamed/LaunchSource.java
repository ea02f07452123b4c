// Stand-in for the Facebook SDK's source application info: the app that opened this one, and whether it came through
// an app link. Its text is what the deactivate event reports as the launch source.
package unnamed;

public class LaunchSource {
    public final String callingApplicationPackage;
    public final boolean openedByAppLink;

    public LaunchSource(String callingApplicationPackage, boolean openedByAppLink) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.openedByAppLink = openedByAppLink;
    }

    @Override
    public String toString() {
        String kind = openedByAppLink ? "Applink" : "Unclassified";
        return callingApplicationPackage != null ? kind + "(" + callingApplicationPackage + ")" : kind;
    }
}
