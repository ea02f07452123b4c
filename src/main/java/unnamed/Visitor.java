/*
 * Abstract visitor base; subclasses implement handle to process one MapNode.
 */
package unnamed;

public abstract class Visitor {

    public abstract void handle(MapNode node);
}
