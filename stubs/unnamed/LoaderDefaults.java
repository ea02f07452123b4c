// Stand-in for the image loader's default loaders under a renamed name (TrackNameFormatter's resource loader): the
// unit loader, which hands the model on as its own data.
package unnamed;

public final class LoaderDefaults {
    public static final ResourceLoader factory = new UnitResourceLoader(0);
}
