// Stand-in for a renamed network callback: hears the text of a response.
package unnamed;

public interface TextResponseListener {
    void onText(String text);
}
