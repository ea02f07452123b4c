// Stand-in for ExoPlayer's MediaPeriodId as a source chain maps it.
package unnamed;

public class PeriodKey {
}
