// Stand-in for the analytics SDK context (another name of SdkContext with nothing of its own).
package unnamed;

public class SdkEnvironment extends SdkContext {
}
