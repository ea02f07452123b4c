// Stand-in for the camera pipeline's camera control as a use-case camera drives it: it is handed the request target
// that options go to, and reset when the camera becomes inactive.
package unnamed;

public interface ControlListener {
    void setCallback(OptionsTarget callback);

    void reset();
}
