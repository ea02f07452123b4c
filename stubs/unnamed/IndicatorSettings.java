// Stand-in for the page indicator library's settings that CircleIndicator holds.
package unnamed;

public class IndicatorSettings {
}
