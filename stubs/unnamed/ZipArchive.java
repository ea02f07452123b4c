// Stand-in for zip4j's ZipFile (not in the build): an archive that may be encrypted; the members the code calls are not written yet.
package unnamed;

public class ZipArchive {
}
