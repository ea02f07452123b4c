// Stand-in for Picasso's NetworkRequestHandler: images fetched by the downloader, counted in stats.
package unnamed;

public final class RemoteRequestHandler {
    public final Object downloader;
    public final Stats stats;

    public RemoteRequestHandler(Object downloader, Stats stats) {
        this.downloader = downloader;
        this.stats = stats;
    }
}
