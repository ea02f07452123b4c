// Stand-in for a renamed library class that the code names LanguageBuilder.
package unnamed;

public class LanguageBuilder {
}
