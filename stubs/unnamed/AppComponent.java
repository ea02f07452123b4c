// Stand-in for a renamed library internal (AppComponent); only the members the code calls.
package unnamed;

public class AppComponent {
}
