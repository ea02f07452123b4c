// Stand-in for a renamed interface implemented by CallbackWrapper and by Picasso's request creator.
package unnamed;

public interface RequestCreator {
}
