// Stand-in for the JSON library's object constructor: create() makes a new instance.
package unnamed;

public interface ObjectFactory {
    Object create();
}
