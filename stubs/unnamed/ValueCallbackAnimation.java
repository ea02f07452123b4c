// Stand-in for Lottie's ValueCallbackKeyframeAnimation: a value given by a callback; the members the code calls are not written yet.
package unnamed;

public class ValueCallbackAnimation {
}
