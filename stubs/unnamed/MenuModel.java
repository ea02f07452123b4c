// Stand-in for the support library's menu (another name of MenuBuilder with nothing of its own).
package unnamed;

public class MenuModel extends MenuBuilder {
}
