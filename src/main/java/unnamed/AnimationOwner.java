package unnamed;

/** A screen whose view animations report their end to AnimationCallbackDispatcher (the quiz games). */
public interface AnimationOwner {
}
