/*
 * Only a public activity field; nothing here sets or reads it.
 */
package unnamed;

public class StreakEarnedPresenter {
    public BaseActivity activity;
}
