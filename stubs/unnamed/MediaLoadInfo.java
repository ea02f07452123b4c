// Stand-in for MediaLoadInfo (renamed library class).
package unnamed;

public class MediaLoadInfo {
}
