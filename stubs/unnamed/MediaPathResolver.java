// Stand-in for a merged renamed class chosen by kind (a release handler, a billing state listener, a Facebook intent check); the members the code calls are not written yet.
package unnamed;

public class MediaPathResolver {
}
