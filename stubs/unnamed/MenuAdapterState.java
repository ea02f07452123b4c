// Stand-in for material's navigation menu presenter as the menu's presenter (renamed): the presenter an item action
// prefers; the code only passes it on.
package unnamed;

public class MenuAdapterState {
}
