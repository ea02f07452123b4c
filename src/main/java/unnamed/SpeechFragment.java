/*
 * BaseFragment3 screen with two untyped fields; checkConnectionAndStart has an empty body.
 */
package unnamed;

public class SpeechFragment extends BaseFragment3 {

    public Object appId;

    public Object description;

    public void checkConnectionAndStart(Object p0) {
    }
}
