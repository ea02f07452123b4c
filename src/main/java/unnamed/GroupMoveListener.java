package unnamed;

/**
 * Kind 5: told when the favourites items a group screen was moving have reached the long-pressed group
 * (MultiTypeHolder2 kind 21, owner: its secondary is the FavoriteGroupFragment); the group screens are then put away.
 */
public final class GroupMoveListener implements ClickListener3 {
    public final MultiTypeHolder2 owner;
    public final byte kind;

    public GroupMoveListener(MultiTypeHolder2 owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void onMoved() {
        FavoriteGroupFragment fragment = (FavoriteGroupFragment) owner.secondary;
        if (fragment.getActivity() != null) {
            fragment.refreshFragments();
        }
    }
}
