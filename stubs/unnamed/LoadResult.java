// Stand-in for Glide's ModelLoader.LoadData under the name ResourceLoader.load answers with (LoadData is the class).
package unnamed;

public class LoadResult extends LoadData {
    public LoadResult(Object sourceKey, Object fetcher) {
        super(sourceKey, fetcher);
    }
}
