// Stand-in for a renamed library class that the code names MenuItemData.
package unnamed;

public class MenuItemData {
}
