// Stand-in for the Realtime Database's Node under its other renamed name: it is Entry.
package unnamed;

public interface RangeValue extends Entry {
}
