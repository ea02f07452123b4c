// Stand-in for the completion signal of a pending exposure compensation change that ExposureState keeps.
package unnamed;

public class ExposureUpdateSignal {
}
