// Stand-in for a renamed callback interface that the onboarding sheet answers as; the code calls no member of it.
package unnamed;

public interface ContentCallback {
}
