package unnamed;

public class ScreenTransaction {
    public void setAnimations(int p0, int p1, int p2, int p3) {
    }

    public void addOperation(int p0, ReviewInfoFragment p1, String p2, int p3) {
    }

    public void commitTransaction(boolean p0) {
    }
}
