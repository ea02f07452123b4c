// Stand-in for Retrofit's Call under its shrunk name: one HTTP call whose outcome a CompletionListener (Retrofit's
// Callback) receives.
package unnamed;

public interface Deferred2 extends retrofit2.Call {
}
