// Stand-in for the pending half of a move in the support library's list diff.
package unnamed;

public class PostponedUpdate {
    public int posInOwnerList;
    public int currentPos;
    public boolean removal;

    public PostponedUpdate(int posInOwnerList, int currentPos, boolean removal) {
        this.posInOwnerList = posInOwnerList;
        this.currentPos = currentPos;
        this.removal = removal;
    }
}
