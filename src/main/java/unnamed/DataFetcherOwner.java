package unnamed;

/** Something that owns a data fetch (an image or model load); nothing is called through this name. */
public interface DataFetcherOwner {
}
