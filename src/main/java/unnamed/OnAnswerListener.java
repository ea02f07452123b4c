package unnamed;

/** Told by a CustomSvgView whether the stroke the user traced was right. */
public interface OnAnswerListener {
    void onAnswered(boolean correct);
}
