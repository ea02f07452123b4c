// Stand-in for Firebase Storage's upload task snapshot: what an upload's success hands its listeners. Without a
// storage server no upload ever succeeds, so none is made.
package unnamed;

public class UploadResult {
}
