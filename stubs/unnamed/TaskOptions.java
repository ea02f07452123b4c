// Stand-in for the options of a Cloud Functions call (HttpsCallOptions).
package unnamed;

public class TaskOptions {
}
