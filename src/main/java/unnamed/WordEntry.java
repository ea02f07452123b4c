package unnamed;

/** A word of the favourites search filters. */
public class WordEntry extends SearchEntry {
}
