// Stand-in for a renamed library class that the code names CaptureUseCase.
package unnamed;

public class CaptureUseCase {
}
