package unnamed;

// Told when MultiModeCountDownTimer's plain countdown (mode 1) runs out. (FinishCallback is the
// event consumer of another part, a different thing under the same name.)
public interface TimerFinishListener {
    void onFinished();
}
