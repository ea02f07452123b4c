// Stand-in for a renamed Play services / Firebase internal (EventSuggestions); only the members the code calls.
package unnamed;

public class EventSuggestions {
}
