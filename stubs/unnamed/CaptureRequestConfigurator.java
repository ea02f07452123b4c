// Stand-in for the app-level hook that may adjust each camera capture request.
package unnamed;

public interface CaptureRequestConfigurator {
}
