/*
 * Contract for work that runs on demand and hands back its result as a plain Object.
 */
package unnamed;

public interface ResultTask {

    Object execute();

}
