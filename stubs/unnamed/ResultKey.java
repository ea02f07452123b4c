// Stand-in for the media player's renamed media period id (which period of a source a load event is about).
package unnamed;

public class ResultKey {
}
