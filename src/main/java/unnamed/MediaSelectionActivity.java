/*
 * Builds a game's media items from Media rows with TypeID 2 and InfoN2 1. Each item gets MediaID
 * plus 100 as its type and InfoN1 as its second value. gameTypeFlag and appSettings.dm decide
 * which rows are kept. With flag 4, dm other than 1 and at least two items, the list is expanded
 * into a repeated selection whose weighted size reaches unitId, with item 105 held last.
 */
package unnamed;

import android.database.Cursor;

import com.norvotix.activities.baseGames.AbstractActivity;

import java.util.ArrayList;
import java.util.Collections;

public abstract class MediaSelectionActivity extends AbstractActivity {

    public boolean flag;
    public int mediaCount = 0;
    public String mediaIds[];
    public LetterEntry mediaCursor;

    public final ArrayList<MediaItem> buildMediaList(int unitId

        ) {
        ArrayList<MediaItem> gameItems = new ArrayList<>();

        Cursor c;
        c = MediaDatabase.getInstance(this)
                .rawQuery("Select MediaID, InfoN1 from Media where TypeID = 2 and InfoN2 = 1");

        if ((c != null)) {

            if (c.getCount() > 0) {
                c.moveToFirst();
                for (; !c.isAfterLast(); c.moveToNext()) {
                    c.getInt(0);
                    Logger5.getInstance().log("rudsfldsds", c.getInt(0) + " ");

                    // && binds before ||, so flag 2 keeps every row, flag 4 keeps all but types
                    // 101 and 121, and any other flag keeps none.
                    if (!(gameTypeFlag == 2 || gameTypeFlag == 4 && c.getInt(0) + 100 != 101 && c.getInt(0) + 100 != 121)) {
                        continue;
                    }
                    // With dm 1, types 101, 105, 106, 107 and 121 are also dropped.
                    if (appSettings.dm == 1 && (c.getInt(0) + 100 == 101 || c.getInt(0) + 100 == 105 || c.getInt(0) + 100 == 106
                            || c.getInt(0) + 100 == 107||c.getInt(0) + 100 ==121)) {
                        continue;
                    }
                    // For example, MediaID 5 gives type 105.
                    gameItems.add(new MediaItem(c.getInt(0) + 100, c.getInt(1)));
                }
            }
            c.close();
        }

        // Only flag 4 outside display mode 1, with at least two items, builds a repeated selection;
        // every other case returns the filtered list as is.
        if(gameTypeFlag == 4 && appSettings.dm !=1 && gameItems.size() > 1){
            int size;
            ArrayList<MediaItem> selectedItems = new ArrayList<>();

            Collections.shuffle(gameItems);
            // item 105 is moved to the end of the list
            for (int i = 0; i < gameItems.size(); i++) {
                if (gameItems.get(i).type ==105 ) {
                    MediaItem mm = gameItems.get(i);
                    MediaItem mm2 = (MediaItem) ErrorFactory.getFromEnd(1, gameItems);

                    gameItems.set(i, mm2);
                    gameItems.set(gameItems.size() - 1, mm);
                }
            }

            int everyArray = 0;
            int used = 0;
            int timelineAdapterTag = 0;
            // whenArray counts every item except the last, which the shuffles leave in place; a
            // size above 1 keeps it at least 1, so the divisions below are defined.
            int whenArray = gameItems.size() - 1;
            // Example: unitId 30 with four items gives 0.66*30/3/5+0.49 = 1.81, which rounds to 2
            // passes of five copies each. unitId 10 gives 0.93, so it takes the else branch with
            // (int)(10/3) = 3 copies, and 3.33+0.49 rounds to 4, which sets two passes.
            int whenArrayMulti = Math.round(0.66f * unitId / (float) whenArray / 5 + 0.49f);
            if (whenArrayMulti > 1) {
                everyArray = 5;
            } else {
                everyArray = (int) (unitId / (float) whenArray);
                if (Math.round(unitId / (float) whenArray + 0.49f) > everyArray) {
                    whenArrayMulti = 2;
                } else {
                    whenArrayMulti = 1;
                }
            }

            for (int x = 0; x < whenArrayMulti; x++) {
                if (whenArrayMulti >= 2 && x == whenArrayMulti - 1) {
                    // The last pass spreads the remaining count over whenArray, e.g. (30-20)/3 = 3
                    // copies each.
                    everyArray = (unitId - used) / (gameItems.size() - 1);
                }
                // the last item keeps its place
                Collections.shuffle(gameItems.subList(0, gameItems.size() - 1));

                for (int i = 0; i < gameItems.size(); i++) {
                    if (used < unitId) {
                        // Item 105 is skipped while fewer than five slots remain and otherwise
                        // fills up to ten, e.g. with 8 left of 30 it takes all 8.
                        if (gameItems.get(i).type == 105) {
                            // item 105 counts for up to ten entries
                            size = unitId - used;
                            if (size < 5) {
                                continue;
                            } else {

                                used += Math.min(size, 10);

                                selectedItems.add(gameItems.get(i));
                            }

                        } else {
                            used++;

                            selectedItems.add(gameItems.get(i));

                            timelineAdapterTag++;
                            if (timelineAdapterTag < everyArray) {
                                // Stepping i back repeats the same item until it has been added
                                // everyArray times in a row.
                                i--;
                            } else {
                                timelineAdapterTag = 0;
                            }
                        }
                    }

                }
            }
            return selectedItems;
        }
        return gameItems;
    }

}
