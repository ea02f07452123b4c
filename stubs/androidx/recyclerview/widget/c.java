// Stand-in for RecyclerView.Adapter under the name the shrinker gave it (androidx.recyclerview.widget.c):
// the real adapter, over view holders under their shrunk name (g).
package androidx.recyclerview.widget;

public abstract class c extends RecyclerView.Adapter<g> {
}
