package unnamed;

/** A tag of the favourites search filters. */
public class TagEntry extends SearchEntry {
}
