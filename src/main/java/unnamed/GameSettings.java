/*
 * Adds nothing to UserSettings; every member is inherited unchanged.
 */
package unnamed;

public class GameSettings extends UserSettings {
}
