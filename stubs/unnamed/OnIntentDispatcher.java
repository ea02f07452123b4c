// Stand-in for a renamed library dispatcher of activity results.
package unnamed;

public interface OnIntentDispatcher {
    void dispatchResult(int resultCode, android.content.Intent data, TaggedDelegate3 delegate);
}
