package unnamed;

public final class FragmentRunnable  implements Runnable {

  public final byte mode;
  public final StreakCompletedFragment fragment;

  public FragmentRunnable(StreakCompletedFragment fragment,byte mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  // Mode 3: a game result (DispatchHolder), posted once its streak banner is laid out.
  public GameResultFragment result;

  public FragmentRunnable(GameResultFragment result, byte mode) {
    this.mode = mode;
    this.fragment = null;
    this.result = result;
  }

  @Override
  public void run() {
     byte i=mode;
     StreakCompletedFragment fragment1=fragment;
     // Mode 0 only calls getActivity and discards the result. Every other mode continues the
     // streak.
     switch (i) {
      case 3:
        // The result opens scrolled to its top, where the streak banner starts.
        result.scrollContainer.scrollTo(0, 0);
        break;
      case 0:
        fragment1.getActivity();
        break;
      default:
        fragment1.continueStreak();
    }

  }
}
