// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class SharedViewPool extends RecyclerView.RecycledViewPool {
}
