package unnamed;

/** The owner of a favourites download: the downloader whose level states and pending batches it updates. */
public class FavoritesScreen {
    public ResourceDownloader repository;

    public FavoritesScreen(ResourceDownloader repository) {
        this.repository = repository;
    }
}
