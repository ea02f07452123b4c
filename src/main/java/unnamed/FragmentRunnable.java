package unnamed;

public final class FragmentRunnable  implements Runnable {

  public final byte mode;
  public final StreakCompletedFragment fragment;

  public FragmentRunnable(StreakCompletedFragment fragment,byte mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public void run() {
     byte i=mode;
     StreakCompletedFragment fragment1=fragment;
     // Mode 0 only calls getActivity and discards the result. Every other mode continues the
     // streak.
     switch (i) {
      case 0:
        fragment1.getActivity();
        break;
      default:
        fragment1.continueStreak();
    }

  }
}
