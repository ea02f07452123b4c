// Stand-in for the media player's renamed media load data (what a load event loaded).
package unnamed;

public class ResultInfo {
}
