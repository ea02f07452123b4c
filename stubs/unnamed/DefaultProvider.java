// Stand-in for the library's default provider whose one shared instance Defaults3 holds.
package unnamed;

public class DefaultProvider {
}
