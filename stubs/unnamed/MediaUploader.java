// Stand-in for Zendesk Support's attachment uploader (the support chat SDK is not in the build).
package unnamed;

public interface MediaUploader {
}
