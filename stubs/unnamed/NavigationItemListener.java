// Stand-in for the bottom navigation's item selection listener (material's OnNavigationItemSelectedListener).
package unnamed;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public interface NavigationItemListener extends BottomNavigationView.OnNavigationItemSelectedListener {
}
