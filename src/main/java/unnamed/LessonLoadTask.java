/*
 * Loads word and phrase lesson content from SQLite and turns it into game items, lesson sections
 * and card descriptions, either on a background thread or through direct calls to its public
 * loaders. Each instance fixes a task type, a native and a target language and, for topic queries,
 * a level list, topic and subtopic. doInBackground dispatches on the task type to loadByPairs,
 * findMatches or loadItemsByIds, and onPostExecute hands the resulting list to the callback
 * registered with setCallback. Word queries go through WordsDatabaseHelper and phrase queries
 * through PhraseDatabase, each after attaching the per-language databases named "Words_" or
 * "Phrases_" plus a language ID, so that translations in both languages can be joined. Category 2
 * selects words and 3 phrases, and the known flag of every loaded item comes from
 * AppUtils.isItemKnown.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * Asynchronous task for loading lesson data in various modes:
 * - Build lesson items from a section
 * - Load items by ID
 * - Load a candidate item from the same topic
 * - Load card details
 * - Find matching items
 */
public final class LessonLoadTask extends AsyncTask {

   /**
    * Held weakly so a running task does not keep its Context alive; every get() below is used
    * without a null check, so the Context must still be reachable while any loader runs.
    */
   public final WeakReference contextRef;
   /**
    * Selects the doInBackground branch: 8 runs the topic query, 9 loads by pairs, 10 matches
    * pairs, and any other value yields null. loadItemsByIds also reads it, ignoring its ID list
    * when it is 8, and generateTasks gathers both word and phrase games when it is 10.
    */
   public final int taskType;
   /**
    * Target language ID: names the attached target database, fills the target LanguageID in
    * translation queries and is passed to isItemKnown.
    */
   public final int targetLanguageId;
   /**
    * Native language ID: names the attached native database and selects the native translation
    * rows.
    */
   public final int nativeLanguageId;
   /**
    * Level list text placed as is inside the "LevelID in (...)" clause of the topic queries in
    * loadItemsByIds and loadCandidates; every constructor except the last leaves it null.
    */
   public final String levelIds;
   /**
    * Topic and subtopic filters for the topic queries of loadItemsByIds; only the full constructor
    * sets them, the others leave both at 0.
    */
   public final int topicId;
   public final int subtopicId;
   /**
    * Created on the first setCallback call and read by onPostExecute; its target holds the
    * ResultCallback6 that receives the result list.
    */
   public TaggedDelegate2 callbackHolder;
   /**
    * Adult-content (ch) and transliteration (tr) preferences; buildLessonItems and generateTasks
    * overwrite it from preferences, and the word branch of loadCardDetails reads its tr value.
    */
   public UserSettings userSettings;

   /**
    * Builds a task of type 2; doInBackground has no branch for type 2, so executing this task
    * hands null to the callback, while its loaders still work when called directly.
    */
   public LessonLoadTask(Context context) {
      // Uses the current course and native language
      this.contextRef = new WeakReference(context);
      this.taskType = 2;
      this.targetLanguageId = AppUtils.getCurrentCourseCode(context);
      this.nativeLanguageId = AppPreferences.getNativeLanguageCode(context);
      this.levelIds = null;
      this.topicId = 0;
      this.subtopicId = 0;
      this.userSettings = AppPreferences.buildSettings(context);
   }

   /**
    * Like the context-only constructor but with the language pair given by the caller; type 2
    * again leads doInBackground to its null default.
    */
   public LessonLoadTask(int targetLanguageId, Context context, int nativeLanguageId) {
      // Simple task for loading with explicit language IDs
      this.contextRef = new WeakReference(context);
      this.taskType = 2;
      this.targetLanguageId = targetLanguageId;
      this.nativeLanguageId = nativeLanguageId;
      this.levelIds = null;
      this.topicId = 0;
      this.subtopicId = 0;
      this.userSettings = AppPreferences.buildSettings(context);
   }

   /**
    * Leaves userSettings null until buildLessonItems or generateTasks rebuilds it; the word branch
    * of loadCardDetails reads userSettings.tr, so settings must be set before that branch runs.
    */
   public LessonLoadTask(Context context, int taskType, int targetLanguageId, int nativeLanguageId) {
      this.contextRef = new WeakReference(context);
      this.taskType = taskType;
      this.targetLanguageId = targetLanguageId;
      this.nativeLanguageId = nativeLanguageId;
      this.levelIds = null;
      this.topicId = 0;
      this.subtopicId = 0;
   }
   
   /**
    * Takes settings from the caller instead of preferences; levelIds stays null and topic and
    * subtopic stay 0.
    */
   public LessonLoadTask(Context context, int taskType, int targetLanguageId, int nativeLanguageId, UserSettings settings) {
      this.contextRef = new WeakReference(context);
      this.taskType = taskType;
      this.targetLanguageId = targetLanguageId;
      this.nativeLanguageId = nativeLanguageId;
      this.levelIds = null;
      this.topicId = 0;
      this.subtopicId = 0;
      this.userSettings = settings;
   }
   
   /**
    * The only constructor that sets the level, topic and subtopic filters, which the topic queries
    * of loadItemsByIds (task type 8 or a null ID list) and the level list of loadCandidates depend
    * on.
    */
   public LessonLoadTask(Context context, int taskType, int targetLanguageId, int nativeLanguageId, 
                        String levelIds, int topicId, int subtopicId, UserSettings settings) {
      this.contextRef = new WeakReference(context);
      this.taskType = taskType;
      this.targetLanguageId = targetLanguageId;
      this.nativeLanguageId = nativeLanguageId;
      this.levelIds = levelIds;
      this.topicId = topicId;
      this.subtopicId = subtopicId;
      this.userSettings = settings;
   }

   // Loads the translated titles of games 17, 18 and 19 (IDs offset by 200) in game order
   public static ArrayList loadGameItems(Context context) {
      ArrayList<GameItem> gameList = new ArrayList();
      // The native language code fills the LanguageID filter; rows come back in Games.OrderID
      // order, so the list keeps that game order.
      String queryStr = StringUtils2.enclose(AppPreferences.getNativeLanguageCode(context), "Select a.GameID, a.LanguageTranslation from (Select GameID, LanguageTranslation from GameTranslations where LanguageID = ", " and GameID in (Select GameID from Games where GameID = 17 or GameID = 18 or GameID = 19 order by OrderID))as a Join Games as b on a.GameID = b.GameID order by b.OrderID");
      AbstractDatabaseHelper dbHelper = WordsDatabaseHelper.getInstance(context);
      Cursor cursor = dbHelper.rawQuery(queryStr);
      // A null cursor or a cursor without rows gives an empty list; the cursor is closed whenever
      // it exists.
      if (cursor != null) {
         if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
               // Adding 200 turns IDs 17, 18 and 19 into 217, 218 and 219; the check below keeps
               // only those, and each becomes a category-2 GameItem titled with its native
               // translation.
               int gameId = cursor.getInt(0) + 200;
               if (gameId == 217 || gameId == 218 || gameId == 219) {
                  gameList.add(new GameItem(2, gameId, cursor.getString(1)));
               }
               cursor.moveToNext();
            }
         }
         cursor.close();
      }

      return gameList;
   }

   // Counts how many items in the list are not yet known by user
   public static int countUnlearned(ArrayList<GameItems> itemList) {
      // A null or empty list and null entries all count as zero, so callers may pass null here.
      int count = 0;
      boolean isValidList = itemList != null;
      if (isValidList && !itemList.isEmpty()) {
         for (GameItems gameItems : itemList) {
            if (gameItems != null && !gameItems.known) {
               ++count;
            }
         }
      }

      return count;
   }

   /**
    * Builds one single-item LessonSection per unknown selected item, each assigned to a game, then
    * groups the sections by game in a random game order. Example: five unknown items and shuffled
    * games A and B give A, B, A, B, A; if the reshuffle puts B first, the result is B's two
    * sections followed by A's three. A null itemList gives an empty list, though the game list is
    * still fetched.
    */
   public final ArrayList buildLessonItems(int category, ArrayList itemList, boolean isRandom) {
      Context context = (Context) this.contextRef.get();
      // Settings are rebuilt from preferences on each call and stored in the field, which the word
      // branch of loadCardDetails later reads.
      this.userSettings = AppPreferences.buildSettings((Context) this.contextRef.get());
      ArrayList<LessonSection> resultList = new ArrayList();
      // 216 for category 2 and 312 for any other category; the same value goes to
      // getGamesForLanguage and selectItems and is stored as the second LessonSection argument.
      int maxGameItems = category == 2 ? 216 : 312;
      // Games available for this category
      ArrayList<GameItem> gameList = AppUtils.getGamesForLanguage((Context) this.contextRef.get(), AppPreferences.getNativeLanguageCode((Context) this.contextRef.get()), category, maxGameItems, 0, this.userSettings, countUnlearned(itemList));

      // Without an item list nothing is paired, and the reordering below runs over an empty
      // result.
      if (itemList != null) {
         // Get filtered item list
         ItemSelector builder = new ItemSelector(context, AppUtils.getCurrentCourseCode((Context)this.contextRef.get()));
         // The selector picks a subset for this category; when it picks none, a copy of the whole
         // input list is used instead.
         ArrayList<GameItems> selectedItems = builder.selectItems(category, maxGameItems, itemList, isRandom);
         selectedItems.size();
         if (selectedItems.isEmpty()) {
            ArrayList<GameItems> allItems = new ArrayList(itemList);
            selectedItems = allItems;
         } else {
            // Tops the selection up to at least two items with random unselected ones. Example: an
            // input of 5 and one selected item leaves 4 others, which are shuffled, and min(4, 2 -
            // 1) = 1 of them is added, giving 2. remove drops one equal element per selected item,
            // so a duplicate in the input can be picked again.
            if (selectedItems.size() < 2) {
               ArrayList<GameItems> allItems = new ArrayList(itemList);

               for (GameItems gameItem : selectedItems) {
                  allItems.remove(gameItem);
               }

               if (!allItems.isEmpty()) {
                  Collections.shuffle(allItems);
                  selectedItems.addAll(allItems.subList(0, Math.min(allItems.size(), 2 - selectedItems.size())));
               }
            }
         }

         // Both lists are shuffled so the item order and the game each item lands on vary from
         // call to call.
         Collections.shuffle(selectedItems);
         Collections.shuffle(gameList);

         int itemIndex = 0;
         // The outer loop restarts the game index at zero until every item is consumed; the
         // empty-game check keeps it from looping forever when there are no games.
         while (!gameList.isEmpty() && itemIndex < selectedItems.size()) {
            // Pair items with games in round-robin fashion
            for (int gameListIndex = 0; gameListIndex < gameList.size() && itemIndex < selectedItems.size(); ++itemIndex) {
               // Known items are skipped but still use up a game slot, since the item and game
               // indexes advance together. Example: games A and B with items [unknown, known,
               // unknown] give two sections, both for A.
               if (!selectedItems.get(itemIndex).known) {
                  ArrayList<GameItems> singleItemList = new ArrayList();
                  singleItemList.add(selectedItems.get(itemIndex));
                  resultList.add(new LessonSection(category, category == 2 ? 216 : 312, gameList.get(gameListIndex).gameId, gameList.get(gameListIndex).title, singleItemList));
               }

               ++gameListIndex;
            }
         }
      }

      // A second shuffle sets the order in which the games' sections appear; sections of one game
      // keep their pairing order.
      Collections.shuffle(gameList);
      ArrayList<LessonSection> sortedResultList = new ArrayList();

      // Each section's gameId came from gameList, so every section is copied once into its game's
      // group; a game ID listed twice in gameList would copy its sections twice.
      for (int gameListIndex = 0; gameListIndex < gameList.size(); ++gameListIndex) {
         for (int resultIndex = 0; resultIndex < resultList.size(); ++resultIndex) {
            if (gameList.get(gameListIndex).gameId == resultList.get(resultIndex).gameId) {
               sortedResultList.add(resultList.get(resultIndex));
            }
         }
      }

      return sortedResultList;
   }

   // Loads the first item of the same topic and subtopic that is not the excluded one
   public final ArrayList loadCandidates(int category, Context context, int excludeId) {
      // Topic and subtopic come from the excluded item itself, so candidates share them, while the
      // level list comes from the levelIds field.
      int filteredTopicId = AppUtils.getTopicIdForItem(category, context, excludeId);
      int filteredSubtopicId = AppUtils.getSubtopicId(category, context, excludeId);
      ArrayList<GameItems> candidates = new ArrayList();
      // Database names are "Words_" or "Phrases_" followed by the language ID; category 2 uses
      // words and any other value phrases.
      String nativeDbName = new StringBuilder(category == 2 ? "Words_" : "Phrases_").append(this.nativeLanguageId).toString();
      String targetDbName = new StringBuilder(category == 2 ? "Words_" : "Phrases_").append(this.targetLanguageId).toString();
      AbstractDatabaseHelper dbHelper;

      if (category == 2) {
         dbHelper = WordsDatabaseHelper.getInstance(context);
      } else {
         dbHelper = PhraseDatabase.getInstance(context);
      }

      // Both databases are attached to the helper so the query can join their translation tables
      // under these names; because the joins are inner, an item lacking a translation row in
      // either language never appears.
      dbHelper.attachDatabase(context, nativeDbName);
      dbHelper.attachDatabase(context, targetDbName);
      UserSettings settings = AppPreferences.buildSettings(context);
      String adultFilter = "";
      // ch equal to 1 adds the Adult = 0 condition; the word query names its Words table w and the
      // phrase query its Phrases table p, hence the two forms.
      if (settings.ch == 1) {
         adultFilter = category == 2 ? "and w.Adult = 0 " : "and p.Adult = 0 ";
      }

      String fullQueryStr;
      StringBuilder fullQueryBuilder;
      String actualLevelId;

      if (category == 2) {
         actualLevelId = this.levelIds;
         // Selects the presentations of the groups in the given levels with the item's topic and
         // subtopic, joined to both translation tables and, for words, to Images; rows come in
         // GroupRelations OrderID order.
         fullQueryBuilder = StringFormatter.beginWith(filteredTopicId, "Select a.WordID, a.TranslationWordID, a.AudioID, a.ImageID, b.Animation from (Select WordID, TranslationWordID, AudioID, ImageID, PresentationID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (", actualLevelId, ") and TopicID =  ", " and SubtopicID = ");
         StringFormatter.appendWith(filteredSubtopicId, "))) as a Join Images as b on b.ImageID = a.ImageID Join GroupRelations as c on a.PresentationID = c.PresentationID Join Words as w Join ", nativeDbName, ".WordTranslations as q Join ", fullQueryBuilder);
         fullQueryBuilder = fullQueryBuilder.append(targetDbName).append(".WordTranslations as z on a.WordID = w.WordID and a.WordID = q.WordID and a.WordID = z.WordID ");
         fullQueryStr = StringUtils.finish(fullQueryBuilder, adultFilter, "order by c.OrderID");
      } else {
         actualLevelId = this.levelIds;
         // Phrase version of the same query; it joins Phrases to supply the Adult column used by
         // the filter.
         fullQueryBuilder = StringFormatter.beginWith(filteredTopicId, "Select a.PhraseID, a.TranslationPhraseID, a.AudioID, a.ImageID from(Select PhraseID, TranslationPhraseID, AudioID, ImageID, PresentationID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (", actualLevelId, ") and TopicID =  ", " and subtopicID = ");
         StringFormatter.appendWith(filteredSubtopicId, ")))as a Join GroupRelations as c Join ", nativeDbName, ".PhraseTranslations as q Join ", fullQueryBuilder);
         fullQueryBuilder = fullQueryBuilder.append(targetDbName).append(".PhraseTranslations as z on a.PresentationID = c.PresentationID and a.PhraseID = q.PhraseID and z.PhraseID = a.PhraseID Join Phrases as p on a.PhraseID = p.PhraseID ");
         fullQueryStr = StringUtils.finish(fullQueryBuilder, adultFilter, " order by c.OrderID");
      }

      Cursor cursor = dbHelper.rawQuery(fullQueryStr);

      if (cursor != null) {
         if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
               int itemId = cursor.getInt(0);
               int audioId = cursor.getInt(2);
               // A row equal to excludeId is passed over; once a candidate is added, moveToLast
               // followed by moveToNext puts the cursor past the end, so at most one item comes
               // back. Example: ordered rows 5, 7, 9 with excludeId 5 give [7]; rows holding only
               // 5 give an empty list.
               if (itemId != excludeId) {
                  boolean isKnown = AppUtils.isItemKnown(context, this.targetLanguageId, category, itemId);
                  candidates.add(new GameItems(category, itemId, audioId, isKnown));
               }

               // Stop once a candidate was found
               if (!candidates.isEmpty()) {
                  cursor.moveToLast();
               }

               cursor.moveToNext();
            }
         }

         cursor.close();
      }

      return candidates;
   }
   
   // Finds items matching the given ID pairs
   public final ArrayList findMatches(ArrayList<int[]> idPairs) {
      ArrayList<GameItems> matchedItems = new ArrayList();
      ArrayList<GameItems> allItems = new ArrayList();
      ArrayList<Integer> wordIds = new ArrayList();
      ArrayList<Integer> phraseIds = new ArrayList();

      int pairType;
      int itemId;
      // Each pair is {type, id}; type 2 goes to the word list and every other type to the phrase
      // list.
      for (int[] pair : idPairs) {
         pairType = pair[0];
         itemId = pair[1];
         if (pairType == 2) {
            wordIds.add(itemId);
         } else {
            phraseIds.add(itemId);
         }
      }

      if (!wordIds.isEmpty()) {
         Integer[] wordIdArray = new Integer[wordIds.size()];
         wordIds.toArray(wordIdArray);
         // Arrays.toString gives "[3, 8]", and swapping the brackets yields "(3, 8)", the form
         // loadItemsByIds places after "in ".
         String idString = Arrays.toString(wordIdArray).replace("[", "(").replace("]", ")");
         // loadItemsByIds uses this list only when taskType is not 8; a task of type 8 would run
         // its topic query instead.
         allItems.addAll(this.loadItemsByIds(2, idString));
         allItems.isEmpty();
      }

      if (!phraseIds.isEmpty()) {
         Integer[] phraseIdArray = new Integer[phraseIds.size()];
         phraseIds.toArray(phraseIdArray);
         String idString = Arrays.toString(phraseIdArray).replace("[", "(").replace("]", ")");
         // Phrase IDs are loaded with category 3 even when their pair type was some other value
         // than 2.
         allItems.addAll(this.loadItemsByIds(3, idString));
         allItems.isEmpty();
      }

      // Output follows the order of idPairs, not query order: for each pair the first loaded item
      // with equal appId and progressId is taken. A pair whose item was not returned, for example
      // because the adult filter removed it, is left out, and a repeated pair adds the same item
      // twice.
      if (!allItems.isEmpty()) {
         for (int[] pair : idPairs) {
            for (GameItems item : allItems) {
               if (pair[0] == item.appId && pair[1] == item.progressId) {
                  matchedItems.add(item);
                  break;
               }
            }
         }
      }

      matchedItems.isEmpty();
      return matchedItems;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      // params must hold a LoadParams at index 0; only that first element is read.
      LoadParams[] loadParamsArray = {(LoadParams) params[0]};
      LoadParams loadParams;
      // Type 9 loads the second values of the pairs, 10 matches pairs to items, and 8 runs the
      // topic query for the given category because loadItemsByIds ignores the ID list for type 8;
      // every other type returns null, which onPostExecute passes on to the callback.
      switch (this.taskType) {
         case 9:
            loadParams = loadParamsArray[0];
            return this.loadByPairs(loadParams.category, loadParams.pairs);
         case 10:
            return this.findMatches((ArrayList<int[]>) loadParamsArray[0].pairs);
         case 8:
            return this.loadItemsByIds(loadParamsArray[0].category, null);
         default:
            return null;
      }
   }

   // Shuffles the candidate game IDs and returns the first one of the category other than the excluded one
   public final GameItem pickRandomWord(int category, int excludeId, int[] candidateIds) {
      Random random = new Random();

      // The caller's array is shuffled in place. Since a draw equal to i is repeated, each step
      // swaps position i with a strictly lower position, so no element stays where it started: for
      // length 2 the two always trade places.
      for (int i = candidateIds.length - 1; i > 0; --i) {
         int index = random.nextInt(i + 1);
         if (i == index) {
            // Drew its own position: this position is drawn again
            i = i + 1;
         } else {
            int temp = candidateIds[index];
            candidateIds[index] = candidateIds[i];
            candidateIds[i] = temp;
         }
      }

      // Takes the first shuffled ID that belongs to the category's game set and differs from
      // excludeId; the game ID set is fetched again for each ID tried.
      for (int gameId : candidateIds) {
         if (AppUtils.getGameIdsForCategory((Context) this.contextRef.get(), category).contains(gameId) && gameId != excludeId) {
            return new GameItem(category, gameId, AppUtils.getGameTitle(category, (Context) this.contextRef.get(), gameId));
         }
      }

      // With no qualifying ID, including for an empty array, the result carries -1 as category and
      // game ID and a null title.
      return new GameItem(-1, -1, (String)null);
   }

   // Loads the items whose IDs are the second values of the given pairs
   public final ArrayList loadByPairs(int category, ArrayList myCategoryArrayList) {
      // Only pair[1] is used and pair[0] ignored, so every ID is loaded as the given category.
      // Example: pairs {2, 4} and {2, 9} give "(4,9)"; an empty list gives "()".
      StringBuilder idBuilder = new StringBuilder("(");

      for (int i = 0; i < myCategoryArrayList.size(); ++i) {
         int[] pair = (int[]) myCategoryArrayList.get(i);
         idBuilder.append(pair[1]);
         if (i != myCategoryArrayList.size() - 1) {
            idBuilder.append(",");
         }
      }

      idBuilder.append(")");
      String idList = idBuilder.toString();
      // doInBackground calls this for task type 9, where loadItemsByIds uses the list; with type 8
      // the list would be ignored.
      return this.loadItemsByIds(category, idList);
   }

   /**
    * Builds lesson sections for the one game whose gameId equals levelId, so levelId also serves
    * as a game ID here. It returns an empty list when no games are found, when the item list is
    * empty or when no game has that ID.
    */
   public final ArrayList generateTasks(int category, ArrayList myCategoryArrayList, int topicId, int levelId, boolean isRandom) {
      this.userSettings = AppPreferences.buildSettings((Context) this.contextRef.get());
      ArrayList<LessonSection> resultList = new ArrayList();
      ArrayList<GameItem> gameList;
      // Task type 10 combines word (2) and phrase (3) games; any other type fetches only the given
      // category's games, with the same 8 and -1 arguments in every call.
      if (this.taskType == 10) {
         Context context = (Context) this.contextRef.get();
         int nativeLangId = AppPreferences.getNativeLanguageCode((Context) this.contextRef.get());
         UserSettings settings = this.userSettings;
         int unlearnedCount = countUnlearned(myCategoryArrayList);
         gameList = AppUtils.getGamesForLanguage(context, nativeLangId, 2, 8, -1, settings, unlearnedCount);
         gameList.addAll(AppUtils.getGamesForLanguage(context, nativeLangId, 3, 8, -1, settings, unlearnedCount));
      } else {
         gameList = AppUtils.getGamesForLanguage((Context) this.contextRef.get(), AppPreferences.getNativeLanguageCode((Context) this.contextRef.get()), category, 8, -1, this.userSettings, countUnlearned(myCategoryArrayList));
      }

      gameList.isEmpty();
      // myCategoryArrayList must not be null: countUnlearned accepts null, but the isEmpty check
      // here does not.
      if (!gameList.isEmpty() && !myCategoryArrayList.isEmpty()) {
         ArrayList<GameItems> originalItemList;
         // For levelId 201 and 301 the items are used exactly as given, neither filtered by
         // ItemSelector nor shuffled.
         if (levelId != 201 && levelId != 301) {
            ItemSelector builder = new ItemSelector((Context) this.contextRef.get(), AppUtils.getCurrentCourseCode((Context) this.contextRef.get()));
            originalItemList = builder.selectItems(category, levelId, myCategoryArrayList, isRandom);
            originalItemList.size();
            if (originalItemList.isEmpty()) {
               ArrayList<GameItems> allItems = new ArrayList(myCategoryArrayList);
               originalItemList = allItems;
            } else {
               // The minimum is 2 when getGameCategory returns 1 and 4 otherwise. Example: a
               // minimum of 4 with 3 items selected out of 10 leaves 7 others, which are shuffled,
               // and min(7, 4 - 3) = 1 of them is added.
               int minItems = AppUtils.getGameCategory(category, levelId) == 1 ? 2 : 4;
               if (originalItemList.size() < minItems) {
                  ArrayList<GameItems> allItems = new ArrayList(myCategoryArrayList);

                  for (GameItems item : originalItemList) {
                     allItems.remove(item);
                  }

                  if (!allItems.isEmpty()) {
                     Collections.shuffle(allItems);
                     originalItemList.addAll(allItems.subList(0, Math.min(allItems.size(), minItems - originalItemList.size())));
                  }
               }
            }

            originalItemList.size();
            Collections.shuffle(originalItemList);
         } else {
            originalItemList = new ArrayList(myCategoryArrayList);
         }

         for (int gameIndex = 0; gameIndex < gameList.size(); ++gameIndex) {
            int gameCategory = gameList.get(gameIndex).category;
            int gameId = gameList.get(gameIndex).gameId;
            String gameTitle = gameList.get(gameIndex).title;
            // Only the first game with this ID is used; the break below ends the scan.
            if (gameList.get(gameIndex).gameId == levelId) {
               // In the single-item form each section takes its first argument from the item's
               // appId, and known items get no section; the combined section uses the game's
               // category and keeps known items in its list.
               if (AppUtils.getGameCategory(gameList.get(gameIndex).category, levelId) == 1) {
                  // Games that take one item each: one task per unknown item
                  for (int itemIndex = 0; itemIndex < originalItemList.size(); ++itemIndex) {
                     int itemId = originalItemList.get(itemIndex).progressId;
                     boolean isKnown = originalItemList.get(itemIndex).known;
                     if (!originalItemList.get(itemIndex).known) {
                        ArrayList<GameItems> singleItemList = new ArrayList();
                        singleItemList.add(originalItemList.get(itemIndex));
                        resultList.add(new LessonSection(originalItemList.get(itemIndex).appId, topicId, levelId, gameList.get(gameIndex).title, singleItemList));
                     }
                  }
               } else {
                  // Games that take all items in one task
                  resultList.add(new LessonSection(gameList.get(gameIndex).category, topicId, gameList.get(gameIndex).gameId, gameList.get(gameIndex).title, originalItemList));
               }
               break;
            }
         }

         return resultList;
      } else {
         return resultList;
      }
   }
   
   // Loads the full presentation details of one word or phrase
   public final WordPhraseDescription loadCardDetails(int category, int wordId, boolean isRandom) {
      // Every return path hands back a WordPhraseDescription; when no row passes the queries or
      // filters it is the empty one from the no-argument constructor, never null.
      int itemId = wordId;
      int nativeLangId = this.nativeLanguageId;
      int targetLangId = this.targetLanguageId;
      
      // Category 2 loads a word card, category 3 a phrase card. Any other category returns an
      // empty WordPhraseDescription.
      if (category != 2) {
         if (category != 3) {
            return new WordPhraseDescription();
         }
         // Phrase card
         UserSettings phraseSettings = AppPreferences.buildSettings((Context) this.contextRef.get());
         String nativePhraseDb = StringUtils2.withPrefix(nativeLangId, "Phrases_");
         String targetPhraseDb = StringUtils2.withPrefix(targetLangId, "Phrases_");
         WordPhraseDescription phraseItem = new WordPhraseDescription();
         AbstractDatabaseHelper phraseDbHelper = PhraseDatabase.getInstance((Context) this.contextRef.get());
         phraseDbHelper.attachDatabase((Context) this.contextRef.get(), nativePhraseDb);
         phraseDbHelper.attachDatabase((Context) this.contextRef.get(), targetPhraseDb);
         // Every presentation row of the phrase is processed, and for several rows the card built
         // from the last accepted translation row is returned.
         String phrasePresentationQuery = "Select PhraseID, TranslationPhraseID, AudioID, ImageID from Presentations where PhraseID = " + itemId;
         Cursor phrasePresentationCursor = phraseDbHelper.rawQuery(phrasePresentationQuery);
         if (phrasePresentationCursor != null) {
            if (phrasePresentationCursor.getCount() > 0) {
               phrasePresentationCursor.moveToFirst();

               while (!phrasePresentationCursor.isAfterLast()) {
                  int p_itemID = phrasePresentationCursor.getInt(0);
                  boolean isKnown = AppUtils.isItemKnown((Context)this.contextRef.get(), targetLangId, category, p_itemID);
                  int p_itemTranslationID = phrasePresentationCursor.getInt(1);
                  int p_audio = phrasePresentationCursor.getInt(2);
                  int p_image = phrasePresentationCursor.getInt(3);
                  // The native side reads the row whose PhraseID is the presentation's
                  // TranslationPhraseID in the native language; the target side joins the same
                  // PhraseID in the target language, and Phrases supplies the Adult flag read as
                  // column 7.
                  StringBuilder phraseTranslationQuery = StringFormatter.beginWith(nativeLangId, "Select b.PhraseID as PhraseID, b.LanguageTranslation as NativeWord, c.LanguageTranslation as LearnWord, c.Phoneme as Phoneme, c.Transliteration, d.Informal as Informal, c.PhraseSpace as PhraseSpace, d.Adult, c.TranslationStressMarks from (Select * from ", nativePhraseDb, ".PhraseTranslations where LanguageID = ", " and PhraseID = ");
                  StringFormatter.appendWith(p_itemTranslationID, " ) as b Join ", targetPhraseDb, ".PhraseTranslations as c on c.PhraseID = b.PhraseID and c.LanguageID = ", phraseTranslationQuery);
                  Cursor phraseTranslationCursor = phraseDbHelper.rawQuery(phraseTranslationQuery.append(targetLangId).append(" Join Phrases as d on c.PhraseID = d.PhraseID").toString());
                  if (phraseTranslationCursor != null) {
                     if (phraseTranslationCursor.getCount() > 0) {
                        phraseTranslationCursor.moveToFirst();

                        while (!phraseTranslationCursor.isAfterLast()) {
                           // A row is accepted when isRandom is true, ch is 0, or ch is 1 and the
                           // phrase is not adult; any other ch value rejects every row unless
                           // isRandom. Each accepted row replaces phraseItem.
                           if (isRandom || phraseSettings.ch == 0 || phraseSettings.ch == 1 && phraseTranslationCursor.getInt(7) == 0) {
                              String transliteration = null;
                              // Empty strings from the database are stored as null for
                              // transliteration, stress marks and phoneme alike.
                              if (phraseTranslationCursor.getString(4) != null && !phraseTranslationCursor.getString(4).isEmpty()) {
                                 transliteration = phraseTranslationCursor.getString(4);
                              }

                              String stress = null;
                              if (phraseTranslationCursor.getString(8) != null && !phraseTranslationCursor.getString(8).isEmpty()) {
                                 stress = phraseTranslationCursor.getString(8);
                              }

                              int i_id = phraseTranslationCursor.getInt(0);
                              String nativeLangPhraseString = phraseTranslationCursor.getString(1);
                              String learnLangPhraseString = phraseTranslationCursor.getString(2);
                              String phoneme = null;
                              if (phraseTranslationCursor.getString(3) != null && !phraseTranslationCursor.getString(3).isEmpty()) {
                                 phoneme = phraseTranslationCursor.getString(3);
                              }

                              int informal = phraseTranslationCursor.getInt(5);
                              String phraseSpace = phraseTranslationCursor.getString(6);
                              // Phrases carry no part-of-speech, number or gender data, so those
                              // IDs are set to 0; progressId comes from the translation row's
                              // PhraseID column.
                              phraseItem = new WordPhraseDescription(0);
                              phraseItem.nativePosId = 0;
                              phraseItem.learnPosId = 0;
                              phraseItem.nativeNumbId = 0;
                              phraseItem.learnNumbId = 0;
                              phraseItem.nativeGenderId = 0;
                              phraseItem.learnGenderId = 0;
                              phraseItem.appId = 3;
                              phraseItem.progressId = i_id;
                              phraseItem.nativeWord = nativeLangPhraseString;
                              phraseItem.learnWord = learnLangPhraseString;
                              phraseItem.wordPhoneme = phoneme;
                              phraseItem.transliteration = transliteration;
                              phraseItem.imageId = p_image;
                              phraseItem.soundId = p_audio;
                              phraseItem.formalInformalState = informal;
                              phraseItem.noPhraseSpaceWord = phraseSpace;
                              phraseItem.knowWp = isKnown;
                              phraseItem.stressMarks = stress;
                           }

                           phraseTranslationCursor.moveToNext();
                        }
                     }

                     phraseTranslationCursor.close();
                  }

                  phrasePresentationCursor.moveToNext();
               }
            }

            phrasePresentationCursor.close();
         }

         return phraseItem;
      }
      // Word card
      UserSettings wordSettings = AppPreferences.buildSettings((Context) this.contextRef.get());
      String nativeWordDb = StringUtils2.withPrefix(nativeLangId, "Words_");
      String targetWordDb = StringUtils2.withPrefix(targetLangId, "Words_");
      AbstractDatabaseHelper wordDbHelper = WordsDatabaseHelper.getInstance((Context) this.contextRef.get());
      wordDbHelper.attachDatabase((Context) this.contextRef.get(), nativeWordDb);
      wordDbHelper.attachDatabase((Context) this.contextRef.get(), targetWordDb);
      WordPhraseDescription wordItem = new WordPhraseDescription();
      // The left join keeps words without an Images row; only the first presentation row is read.
      String wordPresentationQuery = "Select a.WordID, a.TranslationWordID, a.AudioID, a.ImageID, b.Animation from (Select WordID, TranslationWordID, AudioID, ImageID from Presentations where WordID = " + itemId + ") as a Left Join Images as b on a.ImageID = b.ImageID";
      Cursor wordPresentationCursor = wordDbHelper.rawQuery(wordPresentationQuery);
      if (wordPresentationCursor != null) {
         if (wordPresentationCursor.getCount() > 0) {
            wordPresentationCursor.moveToFirst();
            int w_itemID = wordPresentationCursor.getInt(0);
            boolean isKnown = AppUtils.isItemKnown((Context)this.contextRef.get(), targetLangId, category, w_itemID);
            int w_translationID = wordPresentationCursor.getInt(1);
            int w_audio = wordPresentationCursor.getInt(2);
            int w_image = wordPresentationCursor.getInt(3);
            int w_animated = wordPresentationCursor.getInt(4);
            // Translation query with part-of-speech, number and gender columns for both languages
              StringBuilder wordTranslationQuery = StringFormatter.beginWithPair(nativeLangId, targetLangId, 
                  "Select b.WordID as WordID, b.LanguageTranslation as NativeWord, c.LanguageTranslation as LearnWord, "
                  + "case when b.PosID = 0 then b.PosID else (Select PosID from PosTranslations where PosID = b.PosID and LanguageID = ", 
                  ") end as NativePosID, "
                  + "case when c.PosID = 0 then c.PosID else (Select PosID from PosTranslations where PosID = c.PosID and LanguageID = ", 
                  ") end as LearnPosID, "
                  + "case when b.PosID = 0 then b.PosID else (Select LanguageTranslation from PosTranslations where PosID = b.PosID and LanguageID = ");
              // Each CASE keeps an ID of 0 as 0 and otherwise looks the value up in
              // PosTranslations, NumberTranslations or GenderTranslations; by the aliases,
              // native-side labels are in the native language, while learn-side labels come both
              // in the native language (the ...Native columns) and in the target language.
              StringFormatter.appendPair(wordTranslationQuery, nativeLangId, 
                  ") end as NativePosTrl, "
                  + "case when c.PosID = 0 then c.PosID else (Select LanguageTranslation from PosTranslations where PosID = c.PosID and LanguageID = ",
                  nativeLangId, 
                  ") end as LearnPosTrlNative, "
                  + "case when c.PosID = 0 then c.PosID else (Select LanguageTranslation from PosTranslations where PosID = c.PosID and LanguageID = ");
              StringFormatter.appendPair(wordTranslationQuery, targetLangId, 
                  ") end as LearnPosTrl, "
                  + "case when b.NumberID = 0 then b.NumberID else (Select NumberID from NumberTranslations where NumberID = b.NumberID and LanguageID = ", 
                  nativeLangId, 
                  ") end as NativeNumbID, "
                  + "case when c.NumberID = 0 then c.NumberID else (Select NumberID from NumberTranslations where NumberID = c.NumberID and LanguageID = ");
              StringFormatter.appendPair(wordTranslationQuery, targetLangId, 
                  ") end as LearnNumbID, "
                  + "case when b.NumberID = 0 then b.NumberID else (Select LanguageTranslation from NumberTranslations where NumberID = b.NumberID and LanguageID = ", 
                  nativeLangId, 
                  ") end as NativeNumbTrl, "
                  + "case when c.NumberID = 0 then c.NumberID else (Select LanguageTranslation from NumberTranslations where NumberID = c.NumberID and LanguageID = ");
              StringFormatter.appendPair(wordTranslationQuery, nativeLangId, 
                  ") end as LearnNumbTrlNative, "
                  + "case when c.NumberID = 0 then c.NumberID else (Select LanguageTranslation from NumberTranslations where NumberID = c.NumberID and LanguageID = ", 
                  targetLangId, 
                  ") end as LearnNumbTrl, "
                  + "case when b.GenderID = 0 then b.GenderID else (Select GenderID from GenderTranslations where GenderID = b.GenderID and LanguageID = ");
              StringFormatter.appendPair(wordTranslationQuery, nativeLangId, 
                  ") end as NativeGenderID, "
                  + "case when c.GenderID = 0 then c.GenderID else (Select GenderID from GenderTranslations where GenderID = c.GenderID and LanguageID = ", 
                  targetLangId, 
                  ") end as LearnGenderID, "
                  + "case when b.GenderID = 0 then b.GenderID else (Select LanguageTranslation from GenderTranslations where GenderID = b.GenderID and LanguageID = ");
              StringFormatter.appendPair(wordTranslationQuery, nativeLangId, 
                  ") end as NativeGenderTrl, "
                  + "case when c.GenderID = 0 then c.GenderID else (Select LanguageTranslation from GenderTranslations where GenderID = c.GenderID and LanguageID = ", 
                  nativeLangId, 
                  ") end as LearnGenderTrlNative, "
                  + "case when c.GenderID = 0 then c.GenderID else (Select LanguageTranslation from GenderTranslations where GenderID = c.GenderID and LanguageID = ");
              StringFormatter.appendPair(wordTranslationQuery, targetLangId, 
                  ") end as LearnGenderTrl,"
                  + "case when b.GenderID = 0 then b.GenderID else (Select ShortTranslation from GenderTranslations where GenderID = b.GenderID and LanguageID = ", 
                  nativeLangId, 
                  ") end as NativeGenderShort, "
                  + "case when c.GenderID = 0 then c.GenderID else (Select ShortTranslation from GenderTranslations where GenderID = c.GenderID and LanguageID = ");
              StringFormatter.appendPair(wordTranslationQuery, nativeLangId, 
                  ") end as LearnGenderShortNative, "
                  + "case when c.GenderID = 0 then c.GenderID else (Select ShortTranslation from GenderTranslations where GenderID = c.GenderID and LanguageID = ", 
                  targetLangId, 
                  ") end as LearnGenderShort,"
                  + "c.Phoneme as Phoneme, b.Prefix as NativePrefix, b.Suffix as NativeSuffix, "
                  + "c.Prefix as LearnPrefix, c.Suffix as LearnSuffix, c.Transliteration as Transliteration, "
                  + "d.Adult as Adult, c.TranslationStressMarks as TranslationStressMarks from "
                  + "(Select * from ");
              // b is the native translation of the presentation's TranslationWordID, c the
              // target-language row for the same WordID, and d the Words row carrying the Adult
              // flag.
              SqlTextUtils.appendParts(nativeLangId, nativeWordDb, ".WordTranslations where LanguageID = ", " and WordID = ", 
                  wordTranslationQuery);
              StringFormatter.appendWith(w_translationID, ") as b Join ", targetWordDb, ".WordTranslations as c on c.WordID = b.WordID Join Words as d on d.WordID = c.WordID and c.LanguageID = ", 
                  wordTranslationQuery);
            // Append the target language ID to finish the query
            Cursor wordTranslationCursor = wordDbHelper.rawQuery(wordTranslationQuery.append(targetLangId).toString());
            if (wordTranslationCursor != null) {
               if (wordTranslationCursor.getCount() > 0) {
                  wordTranslationCursor.moveToFirst();
                  // Same rule as for phrases, written negated: unless isRandom, ch is 0, or ch is
                  // 1 and Adult is 0, both cursors are closed and the empty card returned. Only
                  // the first translation row is considered.
                  if (!isRandom && wordSettings.ch != 0 && (wordSettings.ch != 1 || wordTranslationCursor.getInt(wordTranslationCursor.getColumnIndex("Adult")) != 0)) {
                     wordTranslationCursor.close();
                     wordPresentationCursor.close();
                     return wordItem;
                  }

                  // Columns are found by alias, so any alias renamed in the query must be renamed
                  // here too; getColumnIndex returns -1 for a name it does not find.
                  int w_phonemeIndex = wordTranslationCursor.getColumnIndex("Phoneme");
                  int w_prefixNativeIndex = wordTranslationCursor.getColumnIndex("NativePrefix");
                  int w_suffixNativeIndex = wordTranslationCursor.getColumnIndex("NativeSuffix");
                  int w_prefixLearnIndex = wordTranslationCursor.getColumnIndex("LearnPrefix");
                  int w_suffixLearnIndex = wordTranslationCursor.getColumnIndex("LearnSuffix");
                  int w_transliteration = wordTranslationCursor.getColumnIndex("Transliteration");
                  int w_translationStressMarks = wordTranslationCursor.getColumnIndex("TranslationStressMarks");
                  String phoneme = null;
                  if (wordTranslationCursor.getString(w_phonemeIndex) != null && !wordTranslationCursor.getString(w_phonemeIndex).isEmpty()) {
                     phoneme = wordTranslationCursor.getString(w_phonemeIndex);
                  }

                  String prefixNative = null;
                  if (wordTranslationCursor.getString(w_prefixNativeIndex) != null && !wordTranslationCursor.getString(w_prefixNativeIndex).isEmpty()) {
                     // A '#' in a prefix is removed while suffixes keep theirs; empty values
                     // become null.
                     prefixNative = wordTranslationCursor.getString(w_prefixNativeIndex).replace("#", "");
                  }

                  String suffixNative = null;
                  if (wordTranslationCursor.getString(w_suffixNativeIndex) != null && !wordTranslationCursor.getString(w_suffixNativeIndex).isEmpty()) {
                     suffixNative = wordTranslationCursor.getString(w_suffixNativeIndex);
                  }

                  String prefixLearn = null;
                  if (wordTranslationCursor.getString(w_prefixLearnIndex) != null && !wordTranslationCursor.getString(w_prefixLearnIndex).isEmpty()) {
                     prefixLearn = wordTranslationCursor.getString(w_prefixLearnIndex).replace("#", "");
                  }

                  String suffixLearn = null;
                  if (wordTranslationCursor.getString(w_suffixLearnIndex) != null && !wordTranslationCursor.getString(w_suffixLearnIndex).isEmpty()) {
                     suffixLearn = wordTranslationCursor.getString(w_suffixLearnIndex);
                  }

                  String transliteration = null;
                  if (wordTranslationCursor.getString(w_transliteration) != null && !wordTranslationCursor.getString(w_transliteration).isEmpty()) {
                     transliteration = wordTranslationCursor.getString(w_transliteration);
                  }

                  String stress = null;
                  if (wordTranslationCursor.getString(w_translationStressMarks) != null && !wordTranslationCursor.getString(w_translationStressMarks).isEmpty()) {
                     stress = wordTranslationCursor.getString(w_translationStressMarks);
                  }

                  // Unless isRandom, the word is rejected when tr is neither 0 nor 1 with a
                  // transliteration present; for example tr 1 with an empty Transliteration column
                  // returns the empty card.
                  if (!isRandom && this.userSettings.tr != 0 && (this.userSettings.tr != 1 || transliteration == null)) {
                     wordTranslationCursor.close();
                     wordPresentationCursor.close();
                     return wordItem;
                  }

                  String nativeLangWordString = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("NativeWord"));
                  String learnLangWordString = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("LearnWord"));
                  int nativePosID = wordTranslationCursor.getInt(wordTranslationCursor.getColumnIndex("NativePosID"));
                  int learnPosID = wordTranslationCursor.getInt(wordTranslationCursor.getColumnIndex("LearnPosID"));
                  String nativePosTrl = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("NativePosTrl"));
                  String learnPosTrlNative = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("LearnPosTrlNative"));
                  String learnPosTrl = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("LearnPosTrl"));
                  int nativeNumbID = wordTranslationCursor.getInt(wordTranslationCursor.getColumnIndex("NativeNumbID"));
                  int learnNumbID = wordTranslationCursor.getInt(wordTranslationCursor.getColumnIndex("LearnNumbID"));
                  String nativeNumbTrl = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("NativeNumbTrl"));
                  String learnNumbTrlNative = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("LearnNumbTrlNative"));
                  String learnNumbTrl = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("LearnNumbTrl"));
                  int genderID = wordTranslationCursor.getInt(wordTranslationCursor.getColumnIndex("NativeGenderID"));
                  int learnGenderID = wordTranslationCursor.getInt(wordTranslationCursor.getColumnIndex("LearnGenderID"));
                  String nativeGenderTrl = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("NativeGenderTrl"));
                  String learnGenderTrlNative = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("LearnGenderTrlNative"));
                  String learnGenderTrl = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("LearnGenderTrl"));
                  String genderShort = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("NativeGenderShort"));
                  String learnGenderShortNative = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("LearnGenderShortNative"));
                  String learnGenderShort = wordTranslationCursor.getString(wordTranslationCursor.getColumnIndex("LearnGenderShort"));
                  // The card is filled only after both filters pass; words always get
                  // formalInformalState 0 and appId 2.
                  wordItem = new WordPhraseDescription(0);
                  wordItem.formalInformalState = 0;
                  wordItem.appId = 2;
                  wordItem.progressId = w_itemID;
                  wordItem.nativeWord = nativeLangWordString;
                  wordItem.learnWord = learnLangWordString;
                  wordItem.nativePosId = nativePosID;
                  wordItem.learnPosId = learnPosID;
                  wordItem.nativePosTrl = nativePosTrl;
                  wordItem.learnPosTrlNative = learnPosTrlNative;
                  wordItem.learnPosTrl = learnPosTrl;
                  wordItem.nativeNumbId = nativeNumbID;
                  wordItem.learnNumbId = learnNumbID;
                  wordItem.nativeNumbTrl = nativeNumbTrl;
                  wordItem.learnNumbTrlNative = learnNumbTrlNative;
                  wordItem.learnNumbTrl = learnNumbTrl;
                  wordItem.nativeGenderId = genderID;
                  wordItem.learnGenderId = learnGenderID;
                  wordItem.nativeGenderTrl = nativeGenderTrl;
                  wordItem.learnGenderTrlNative = learnGenderTrlNative;
                  wordItem.learnGenderTrl = learnGenderTrl;
                  wordItem.nativeGenderShort = genderShort;
                  wordItem.learnGenderShortNative = learnGenderShortNative;
                  wordItem.learnGenderShort = learnGenderShort;
                  wordItem.wordPhoneme = phoneme;
                  wordItem.transliteration = transliteration;
                  wordItem.imageId = w_image;
                  wordItem.soundId = w_audio;
                  wordItem.nativePrefix = prefixNative;
                  wordItem.nativeSuffix = suffixNative;
                  wordItem.learnPrefix = prefixLearn;
                  wordItem.learnSuffix = suffixLearn;
                  wordItem.animation = w_animated;
                  wordItem.knowWp = isKnown;
                  wordItem.stressMarks = stress;
               }

               // Both cursors are closed on this normal path as well as in the early returns
               // above.
               wordTranslationCursor.close();
            }
         }

         wordPresentationCursor.close();
      }

      return wordItem;
   }

   /**
    * Loads GameItems for a category either by an ID list such as "(3, 8)", when taskType is not 8
    * and idList is non-null, or otherwise by the level, topic and subtopic fields. Category 2
    * reads words, 3 phrases, and any other category returns an empty list. Each row becomes a
    * GameItems with its ID, audio ID and known flag.
    */
   public final ArrayList loadItemsByIds(int category, String idList) {
      // Adult-filter settings are read fresh from preferences on every call, not taken from the
      // field.
      UserSettings settings = AppPreferences.buildSettings((Context)this.contextRef.get());
      int SubtopicID = this.subtopicId;
      int TopicID = this.topicId;
      String levelID = this.levelIds;
      int taskType = this.taskType;
      int nativeLangId = this.nativeLanguageId;
      int targetLangId = this.targetLanguageId;
      String queryStr;
      String adultFilter;
      StringBuilder queryBuilder;
      String nativeDatabaseName;
      String targetDatabaseName;
      AbstractDatabaseHelper dbHelper;
      ArrayList<GameItems> gameItemList;
      switch (category) {
         case 2:
            // Word category - query from Words database
            nativeDatabaseName = StringUtils2.withPrefix(nativeLangId, "Words_");
            targetDatabaseName = StringUtils2.withPrefix(targetLangId, "Words_");
            dbHelper = WordsDatabaseHelper.getInstance((Context)this.contextRef.get());
            dbHelper.attachDatabase((Context)this.contextRef.get(), nativeDatabaseName);
            dbHelper.attachDatabase((Context)this.contextRef.get(), targetDatabaseName);
            gameItemList = new ArrayList();
            adultFilter = "";
            // The ID path inner-joins Images, so words without an Images row drop out, and it has
            // no ORDER BY; the adult filter is added as a join to Words.
            if (taskType != 8 && idList != null) {
               queryStr = "Select a.WordID, a.TranslationWordID, a.AudioID, a.ImageID, b.Animation from (Select WordID, TranslationWordID, AudioID, ImageID from Presentations where WordID in ";
               queryBuilder = AnalyticsLogger.beginWith(queryStr, idList, ") as a Join Images as b on a.ImageID = b.ImageID");
               if (settings.ch == 1) {
                  adultFilter = " Join Words as w on a.WordID = w.WordID and w.Adult = 0";
               }

               queryStr = queryBuilder.append(adultFilter).toString();
            } else {
               // Topic path, the same query shape loadCandidates builds for words but with the
               // task's own topic and subtopic; rows come in GroupRelations OrderID order.
               queryStr = "Select a.WordID, a.TranslationWordID, a.AudioID, a.ImageID, b.Animation from (Select WordID, TranslationWordID, AudioID, ImageID, PresentationID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (";
               queryBuilder = StringFormatter.beginWith(TopicID, queryStr, levelID, ") and TopicID =  ", " and SubtopicID = ");
               StringFormatter.appendWith(SubtopicID, "))) as a Join Images as b on b.ImageID = a.ImageID Join GroupRelations as c on a.PresentationID = c.PresentationID Join Words as w Join ", nativeDatabaseName, ".WordTranslations as q Join ", queryBuilder);
               queryBuilder = queryBuilder.append(targetDatabaseName).append(".WordTranslations as z on a.WordID = w.WordID and a.WordID = q.WordID and a.WordID = z.WordID ");
               if (settings.ch == 1) {
                  adultFilter = "and w.Adult = 0 ";
               }

               queryStr = StringUtils.finish(queryBuilder, adultFilter, "order by c.OrderID");
            }

            Cursor cursor = dbHelper.rawQuery(queryStr);
            if (cursor != null) {
               if (cursor.getCount() > 0) {
                  cursor.moveToFirst();

                  while (!cursor.isAfterLast()) {
                     // Column 0 is the word ID and column 2 the audio ID; the translation ID,
                     // image and animation columns are not used here.
                     int itemId = cursor.getInt(0);
                     int audioId = cursor.getInt(2);
                     boolean isKnown = AppUtils.isItemKnown((Context)this.contextRef.get(), targetLangId, category, itemId);
                     gameItemList.add(new GameItems(category, itemId, audioId, isKnown));
                     cursor.moveToNext();
                  }
               }

               cursor.close();
            }

            return gameItemList;
         case 3:
            // Phrase category - query from Phrases database
            nativeDatabaseName = StringUtils2.withPrefix(nativeLangId, "Phrases_");
            targetDatabaseName = StringUtils2.withPrefix(targetLangId, "Phrases_");
            dbHelper = PhraseDatabase.getInstance((Context)this.contextRef.get());
            dbHelper.attachDatabase((Context)this.contextRef.get(), nativeDatabaseName);
            dbHelper.attachDatabase((Context)this.contextRef.get(), targetDatabaseName);
            gameItemList = new ArrayList();
            adultFilter = "";
            // Unlike words, the phrase ID path does not join Images; the adult join has to come
            // before the where clause for the query to be valid.
            if (taskType != 8 && idList != null) {
               if (settings.ch == 1) {
                  adultFilter = " Join Phrases as p on a.PhraseID = p.PhraseID and p.Adult = 0";
               }

               queryStr = AnalyticsLogger.joinAll(new StringBuilder("Select a.PhraseID, a.TranslationPhraseID, a.AudioID, a.ImageID from Presentations as a"), adultFilter, " where a.PhraseID in ", idList);
            } else {
               // Topic path for phrases, matching the phrase query of loadCandidates but with the
               // task's own topic and subtopic.
               queryBuilder = StringFormatter.beginWith(TopicID, "Select a.PhraseID, a.TranslationPhraseID, a.AudioID, a.ImageID from(Select PhraseID, TranslationPhraseID, AudioID, ImageID, PresentationID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (", levelID, ") and TopicID =  ", " and SubtopicID = ");
               StringFormatter.appendWith(SubtopicID, ")))as a Join GroupRelations as c Join ", nativeDatabaseName, ".PhraseTranslations as q Join ", queryBuilder);
               queryBuilder = queryBuilder.append(targetDatabaseName).append(".PhraseTranslations as z on a.PresentationID = c.PresentationID and a.PhraseID = q.PhraseID and z.PhraseID = a.PhraseID Join Phrases as p on a.PhraseID = p.PhraseID ");
               if (settings.ch == 1) {
                  adultFilter = "and p.Adult = 0 ";
               }

               queryStr = StringUtils.finish(queryBuilder, adultFilter, " order by c.OrderID");
            }

            Cursor phraseCursor = dbHelper.rawQuery(queryStr);
            if (phraseCursor != null) {
               if (phraseCursor.getCount() > 0) {
                  phraseCursor.moveToFirst();

                  while (!phraseCursor.isAfterLast()) {
                     int phraseId = phraseCursor.getInt(0);
                     int audioId = phraseCursor.getInt(2);
                     boolean isKnownPhrase = AppUtils.isItemKnown((Context)this.contextRef.get(), targetLangId, category, phraseId);
                     gameItemList.add(new GameItems(category, phraseId, audioId, isKnownPhrase));
                     phraseCursor.moveToNext();
                  }
               }

               phraseCursor.close();
            }

            return gameItemList;
         // Categories other than 2 and 3 attach no database and query nothing.
         default:
            return new ArrayList();
      }
   }

   /**
    * Creates the delegate on first use and afterwards only replaces its target, so the last
    * callback set before the task finishes is the one notified.
    */
   public final void setCallback(ResultCallback6 callback) {
      TaggedDelegate2 delegate = this.callbackHolder;
      if (delegate == null) {
         delegate = new TaggedDelegate2((byte)11, false);
         this.callbackHolder = delegate;
         delegate.target = callback;
      }
      else {
         delegate.target = callback;
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      // Runs on the main thread after doInBackground; the cast relies on every non-null result
      // being an ArrayList, which holds for the three handled task types, and a null result
      // reaches the callback as null.
      ArrayList list = (ArrayList) result;
      super.onPostExecute(list);
      TaggedDelegate2 holder = this.callbackHolder;
      // Nothing is delivered if setCallback was never called or its target is null.
      if (holder != null) {
         ResultCallback6 callback = (ResultCallback6) holder.target;
         if (callback != null) {
            callback.onResult(list);
         }
      }
   }
}
