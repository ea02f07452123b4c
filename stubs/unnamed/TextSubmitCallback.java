// Stand-in for the text dialog's submit callback: told the text the user entered.
package unnamed;

public interface TextSubmitCallback {
    void onSubmit(String text);
}
