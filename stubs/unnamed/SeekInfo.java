// Stand-in for the media extractor's seek map; its members are not called here.
package unnamed;

public interface SeekInfo {
}
