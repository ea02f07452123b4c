// Stand-in for the store of StateHolder3 kinds 20 and 15 (a renamed library class; only its type is named, nothing of it is called).
package unnamed;

public class ContentStore {
}
