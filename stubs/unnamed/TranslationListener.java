// Stand-in for the marker interface that translation view states carry (it declares nothing).
package unnamed;

public interface TranslationListener {
}
