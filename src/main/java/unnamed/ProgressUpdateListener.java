package unnamed;

public class ProgressUpdateListener {
    public ProgressUpdateListener(BottomSheetController p0, int p1, int p2) {
    }
}
