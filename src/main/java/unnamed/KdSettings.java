package unnamed;

/**
 * The user's learning settings for the current course, as AppPreferences.buildSettings reads
 * them. Per user: so, sr (speech rate), ch, dm, dp, cg. Per user and course: go, rs, la, js, sm,
 * tr, kb, sf, and sr2/sr3 (speech rates of words and phrases). t holds the setting times. The
 * values here are the ones used when nothing is stored.
 */
public class KdSettings extends GameSettings {
}
