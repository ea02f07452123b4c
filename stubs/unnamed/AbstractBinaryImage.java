// Stand-in for Crashlytics' report model of a loaded binary image (CrashlyticsReport's BinaryImage): its
// implementation is BinaryImageInfo.
package unnamed;

public abstract class AbstractBinaryImage {
}
