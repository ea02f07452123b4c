package unnamed;

/** Another name of the hint card group (the store's hint section): its cards are HintCardGroup.cards. */
public class HintGroup extends HintCardGroup {
}
