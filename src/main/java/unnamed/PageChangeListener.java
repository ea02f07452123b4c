package unnamed;

/**
 * A screen's pager listener; kind selects the screen. On each page shown, the game's activity
 * takes that page's item as its current game and switches the toolbar title to it (the title
 * slides in except on the first page). Kind 0: the alphabet vocabulary pages (AbcVocabularyFragment),
 * 7: the rules vocabulary pages (RulesVocabularyFragment). Other kinds are other screens'.
 */
public final class PageChangeListener extends PageChangeListener2 {
    public final Object owner;
    public final byte kind;

    public PageChangeListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0: {
                AbcVocabularyFragment fragment = (AbcVocabularyFragment) owner;
                if (position < 0 || position >= fragment.learnList.size() || fragment.activity == null) {
                    return;
                }
                fragment.index = position;
                fragment.currentLearnId = ((Token) fragment.learnList.get(position)).kind;
                fragment.activity.gameId = fragment.currentLearnId;
                fragment.activity.switchTitleWithTransition(AppUtils.getMediaTitle(fragment.getContext(), fragment.currentLearnId), 1, 110, position == 0);
                return;
            }
            case 7: {
                RulesVocabularyFragment fragment = (RulesVocabularyFragment) owner;
                if (fragment.learningList == null || position < 0 || position >= fragment.learningList.size() || fragment.rulesActivity == null) {
                    return;
                }
                fragment.currentIndex = position;
                fragment.lastSoundType = ((LessonItem) fragment.learningList.get(position)).itemType;
                fragment.rulesActivity.gameId = fragment.lastSoundType;
                fragment.rulesActivity.switchTitleWithTransition(AppUtils.getMediaTitle(fragment.activity, fragment.rulesActivity.gameId), 1, (byte) 101, position == 0);
                return;
            }
        }
    }
}
