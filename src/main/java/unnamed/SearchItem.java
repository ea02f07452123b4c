package unnamed;

/**
 * A row of the search results (a word or a phrase); its id and word id are ListItem's.
 */
public class SearchItem extends ListItem {
}
