/*
 * Table from lowercase language strings to lists of aliases. The kind byte chooses the starting
 * contents and how toString prints. addAlias stores an alias under the lowercased language,
 * getAliases returns the stored list or a shared default list, and getJoinedAliases joins the
 * non-null aliases with commas. Every method lowercases with Locale.US, so EN and en share one
 * entry.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LanguageAliasTable {
	public final HashMap entries;
	public final byte kind;

	public LanguageAliasTable(final byte kind) {
		this.kind=kind;
		// Every kind except 2 starts with an empty map. Kind 2 starts with three Integer keys,
		// each mapped to a list holding that key and one more number.
		switch(kind){
			case 0:
				this.entries =new HashMap();
				break;
			case 1:
				this.entries =new HashMap();
				break;
			case 2:
				HashMap map = new HashMap();
				this.entries = map;
				Integer first = 16;
				map.put(first, new ArrayList(Arrays.asList(new Integer[]{first, 80})));
				Integer second = 47;
				map.put(second, new ArrayList(Arrays.asList(new Integer[]{second, 65})));
				Integer third = 53;
				map.put(third, new ArrayList(Arrays.asList(new Integer[]{third, 77})));
				break;
			default:
				this.entries =new HashMap();
				break;
		}
	}

	public final List getAliases(String language) {
		String lower = language.toLowerCase(Locale.US);
		List aliases = (List)this.entries.get(lower);
		// A missing language gives ListDefaults.DEFAULT_LIST, never null.
		if (aliases == null) {
			ConstantValue defaults = LocaleConstants.DEFAULT;
			aliases = ListDefaults.DEFAULT_LIST;
		}
		return aliases;
	}

	public final String getJoinedAliases(String language) {
		String lower = language.toLowerCase(Locale.US);
		if (!this.entries.containsKey(lower)) {
			// Null means the language has no entry. An entry whose list is empty or holds only
			// nulls gives an empty string instead.
			return null;
		} else {
			StringBuilder builder = new StringBuilder();
			boolean isFirst = true;
			String lowercaseLang = language.toLowerCase(Locale.US);
			Iterator iterator = ((List)this.entries.get(lowercaseLang)).iterator();

			while(iterator.hasNext()) {
				String next = (String)iterator.next();
				// Null aliases are skipped without adding a separator. For example, a, null, b
				// gives a,b.
				if (next != null) {
					if (!isFirst) {
						builder.append(",");
					}

					builder.append(next);
					isFirst = false;
				}
			}

			return builder.toString();
		}
	}

	// replaces any aliases stored for the language with the given one
	public final void addAlias(String language, String alias) {
		if (!language.isEmpty()) {
			// Throws NullPointerException for a null alias before the map is touched, so the old
			// aliases survive.
			alias.getClass();
			String lower = language.toLowerCase(Locale.US);
			ArrayList aliases = new ArrayList();
			this.entries.put(lower, aliases);
			((List)this.entries.get(lower)).add(alias);
		} else {
			// An empty language is passed to ArgumentChecks.fail instead of being stored.
			ArgumentChecks.fail();
		}

	}

	@Override
	public final String toString() {
		switch(this.kind) {
			case 0:
				ArrayList entryList = new ArrayList(this.entries.entrySet());
				// Only kind 0 sorts the entries with EntryComparator kind 21 and prints them as
				// {key=value, key=value}. Other kinds use the default Object text.
				Collections.sort(entryList, new EntryComparator((byte)21));

				StringBuilder builder = new StringBuilder("{");
				String separator = String.valueOf('=');
				separator.getClass();
				Iterator iterator = entryList.iterator();
				try {
					if(iterator.hasNext()) {
						Map.Entry entry = (Map.Entry)iterator.next();
						((Appendable) builder).append(TextFormatter.toText(entry.getKey()));
						((Appendable) builder).append(separator);
						((Appendable) builder).append(TextFormatter.toText(entry.getValue()));

						while(iterator.hasNext()) {
							((Appendable) builder).append(", ");
							entry = (Map.Entry)iterator.next();
							((Appendable) builder).append(TextFormatter.toText(entry.getKey()));
							((Appendable) builder).append(separator);
							((Appendable) builder).append(TextFormatter.toText(entry.getValue()));
						}
					}
				} catch (IOException e) {
					// Appendable.append declares IOException, which StringBuilder does not throw.
					// If one were thrown, it would be reported and null returned.
					Logger2.report(e);
					return null;
				}
				return builder.append('}').toString();
			default:
				return super.toString();
		}
	}
}
