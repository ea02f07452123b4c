package unnamed;

// The game screens' base activity under the name AbcActivity and RulesActivity import it by.
public class AbstractActivity extends com.norvotix.activities.baseGames.AbstractActivity
{
}
