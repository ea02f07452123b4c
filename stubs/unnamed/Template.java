// Stand-in for Template (renamed library class).
package unnamed;

public class Template {
}
