/*
 * Loads alphabet-lesson content on a background thread and posts each result to a Handler as a
 * Message whose Bundle holds a serialized LearningItem under "LearningItem". First, for each
 * AlphabetRule in items, it queries shuffled words below that rule's media id and sends one
 * type-101 item per word whose symbol field splits into five parts. Then, unless loadExceptions is
 * set, it fills a budget of ten exception slots: first from wrong answers recorded for the
 * subtopic, then from each group of the subtopic in OrderID sequence, resuming from a per-group id
 * saved in SharedPreferences. All exception words go out together in one type-120 item. The fields
 * must be set before execute, and execute must receive Context arguments.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class LearningItemLoader extends AsyncTask {
   /**
    * AlphabetRule entries, one word query per entry; items.get(0) also supplies the sourceId of
    * wrong words, so the list must not be empty when any are found.
    */
   public ArrayList items;
   /**
    * Subtopic whose wrong-answer records and child groups feed the exception list.
    */
   public int subtopicId;
   /**
    * Used as the row limit of every word query, one less for the rule whose mediaId equals
    * exceptId.
    */
   public int parentId;
   public int exceptId;
   /**
    * Media id left out of every word query.
    */
   public int excludedId;
   /**
    * When true, the whole exception step is skipped.
    */
   public boolean loadExceptions;
   /**
    * Receives every Message; sendMessage is called from the background thread.
    */
   public CallbackHandler handler;
   public FlowCollector2 listener;

   @Override
   public final Object doInBackground(Object[] params) {
      // Only the first Context is used, so at least one must be passed to execute.
      Context[] contexts = (Context[]) params;
      Handler handler = this.handler;
      ArrayList items = this.items;
      Context context = contexts[0];
      // DatabaseHelper2 serves the word content; the ProgressDatabaseHelper used below holds the
      // learner's wrong answers.
      AbstractDatabaseHelper database = DatabaseHelper2.getInstance(context);
      try {
         int size = items.size();
         for (int i = 0; i < size; i++) {
            AlphabetRule rule = (AlphabetRule) items.get(i);
            int mediaId = rule.mediaId;
            String name = rule.name;
            int count = this.parentId;
            // Example: with parentId 5, the rule whose mediaId equals exceptId gets at most 4
            // words and every other rule at most 5.
            int limit = this.exceptId == mediaId ? count - 1 : count;
            // Finds words (TypeID 14) whose parent is mediaId, joins their WordParameters and
            // Media rows, and shuffles them with random(); the ids are concatenated into the SQL
            // as ints.
            Cursor cursor = database.rawQuery(new StringBuilder().append("Select c.WordID, d.InfoS3, c.Word, c.WordRep, c.simbol from (Select b.WordID as WordID, b.Word as Word, b.WordRep as WordRep, b.simpol as simbol from (Select MediaID, InfoS1 from Media where MediaID in (Select ParentMediaID from Media where MediaID = ")
                  .append(mediaId)
                  .append(")) as a JOIN WordParameters as b where WordID in (Select MediaID from Media where ParentMediaID = ")
                  .append(mediaId).append(" and TypeID = ").append(14).append(" and MediaID != ")
                  .append(this.excludedId)
                  .append(")) as c Left JOIN Media as d where d.MediaID = c.WordID order by random() Limit ")
                  .append(limit).toString());
            // A null cursor skips the rule without sending anything.
            if (cursor == null) {
               continue;
            }
            if (cursor.getCount() > 0) {
               MultiTypeHolder4 holder = new MultiTypeHolder4(context, (byte) 10);
               cursor.moveToFirst();
               String parentInfo = "";
               while (!cursor.isAfterLast()) {
                  cursor.getString(3);
                  String symbol = cursor.getString(4);
                  // split drops trailing empty strings, so a symbol such as "a,1,,," yields only
                  // two parts and the word is skipped.
                  String[] parts = symbol.split(",");
                  // only words with a complete five-part symbol description are sent
                  if (!symbol.equalsIgnoreCase("null") && parts.length == 5) {
                     String wordRep = cursor.getString(3).replace("", AppUtils.getSymbol(context, 1))
                           .replace("", AppUtils.getSymbol(context, 2))
                           .replace("", AppUtils.getSymbol(context, 3));
                     String word = cursor.getString(2);
                     int wordId = cursor.getInt(0);
                     String info = cursor.getString(1);
                     Cursor parentCursor = database.rawQuery("Select InfoS1 from Media where MediaID in (Select ParentMediaID from Media where MediaID = "
                           + mediaId + ")");
                     if (parentCursor != null) {
                        if (parentCursor.getCount() > 0) {
                           parentCursor.moveToFirst();
                           parentInfo = parentCursor.getString(0);
                        }
                        parentCursor.close();
                     }
                     cursor.getString(2);
                     String firstPart = parts[0];
                     // A non-numeric second part throws NumberFormatException, which reaches the
                     // outer catch and stops every remaining word slide.
                     int secondPart = Integer.parseInt(String.valueOf(parts[1]));
                     // An empty third part maps to -1.
                     int thirdPart = parts[2].equalsIgnoreCase("") ? -1 : Integer.parseInt(parts[2]);
                     // Parts 3 and 4 are parsed only as a check; a non-numeric value throws just
                     // like part 1.
                     if (!parts[3].equalsIgnoreCase("")) {
                        Integer.parseInt(parts[3]);
                     }
                     if (!parts[4].equalsIgnoreCase("")) {
                        Integer.parseInt(parts[4]);
                     }
                     String wordText = cursor.getString(2);
                     cursor.getString(2).getClass();
                     PronunciationInfo pronunciationInfo = new PronunciationInfo(wordText, thirdPart, secondPart, firstPart);
                     String translation = TypeTag.getTranslation(context, wordId);
                     // Only column 1 is kept: the MediaID of the parent of mediaId, or 0 when the
                     // query yields no row or no cursor.
                     Cursor topicCursor = database.rawQuery("Select a.ParentMediaID, b.MediaID from (Select ParentMediaID from Media where MediaID in (Select ParentMediaID from Media where MediaID in (Select ParentMediaID from Media where mediaID = "
                           + mediaId
                           + "))) as a Join Media as b where MediaID in (Select ParentMediaID from Media where MediaID = "
                           + mediaId + ")");
                     int parentMediaId;
                     if (topicCursor != null) {
                        if (topicCursor.getCount() > 0) {
                           topicCursor.moveToFirst();
                           topicCursor.getInt(0);
                           parentMediaId = topicCursor.getInt(1);
                        } else {
                           parentMediaId = 0;
                        }
                        topicCursor.close();
                     } else {
                        parentMediaId = 0;
                     }
                     String text = holder.findText(name);
                     PronunciationData pronunciationData = holder.findPronunciation(name);
                     int sourceId = rule.sourceId;
                     WordSlide slide = new WordSlide(parentMediaId, mediaId, wordId, wordRep, word, translation, info, parentInfo, pronunciationInfo, text, pronunciationData, sourceId);
                     // Each word goes out as its own type-101 item, so the receiver gets slides
                     // one message at a time.
                     LearningItem item = new LearningItem(rule.name, 101, null, slide, null);
                     Bundle bundle = new Bundle();
                     Message message = new Message();
                     bundle.putSerializable("LearningItem", item);
                     message.setData(bundle);
                     // A fresh Message is built per send because Android rejects a Message that is
                     // already in use.
                     handler.sendMessage(message);
                  }
                  cursor.moveToNext();
               }
            }
            cursor.close();
         }
      } catch (Exception e) {
         // a failure ends loading of the word slides; the exception words below are still loaded
      }

      if (!this.loadExceptions) {
         ArrayList list = new ArrayList<>();
         AbstractDatabaseHelper contentDatabase = DatabaseHelper2.getInstance(context);
         int languageCode = AppPreferences.getNativeLanguageCode(context);
         AbstractDatabaseHelper progressDatabase = ProgressDatabaseHelper.getInstance(context);
         int subtopicId = this.subtopicId;
         // At most ten wrong-answer word ids for the subtopic, joined below as "12, 34, 56" for an
         // IN clause.
         Cursor exceptionCursor = progressDatabase.rawQuery("Select ExcWordID from alphabetWrongExceptions where ExcSubtopicID = " + subtopicId
               + " Limit 10");
         String wordIds;
         if (exceptionCursor != null && exceptionCursor.getCount() > 0) {
            exceptionCursor.moveToFirst();
            wordIds = "";
            while (!exceptionCursor.isAfterLast()) {
               wordIds = new StringBuilder(wordIds).append(exceptionCursor.getString(0)).toString();
               // No separator follows the last id, which keeps the IN list valid SQL.
               if (!exceptionCursor.isLast()) {
                  wordIds = wordIds.concat(", ");
               }
               exceptionCursor.moveToNext();
            }
            exceptionCursor.close();
         } else {
            wordIds = "";
         }
         Cursor wrongCursor;
         int remaining;
         // The content query runs only when at least one wrong id was found; otherwise all ten
         // slots go to the groups.
         if (!wordIds.isEmpty() && (wrongCursor = contentDatabase.rawQuery(ExceptionFactory.buildString(languageCode,
               "Select d.WordID, e.InfoS1, d.WordRep, e.InfoS3, d.Info, e.ParentMediaID from (Select * from (Select * from WordParameters where WordID in (Select a.MediaID from (Select MediaID, ParentMediaID from Media Where MediaID in (",
               wordIds,
               ") and TypeID = 16) as a)order by Random()) as b inner JOIN MediaTranslations AS c where b.WordID = c.MediaID and c.LanguageID = ",
               ")as d JOIN Media as e where e.MediaID = d.MediaID order by random()"))) != null
               && wrongCursor.getCount() > 0) {
            wrongCursor.moveToFirst();
            // Each wrong word uses up one slot: three wrong words leave 7 for the groups.
            remaining = 10;
            while (!wrongCursor.isAfterLast()) {
               String wordRep = wrongCursor.getString(2).replace("", AppUtils.getSymbol(context, 1))
                     .replace("", AppUtils.getSymbol(context, 2)).replace("", AppUtils.getSymbol(context, 3));
               int wordId = wrongCursor.getInt(0);
               String info = wrongCursor.getString(1);
               String info3 = wrongCursor.getString(3);
               String translation = wrongCursor.getString(4);
               // Wrong words take the first item's sourceId, while group words below get -1.
               int sourceId = ((AlphabetRule) items.get(0)).sourceId;
               list.add(new AlphabetRule(wordId, sourceId, info, wordRep, info3, translation));
               wrongCursor.getString(1);
               remaining--;
               wrongCursor.moveToNext();
            }
            wrongCursor.close();
         } else {
            remaining = 10;
         }

         ArrayList ranges = new ArrayList<>();
         // One row per child group of the subtopic that holds TypeID 16 words: group id, word
         // count, and lowest and highest OrderID.
         Cursor groupCursor = contentDatabase.rawQuery("SELECT ParentMediaID AS MediaID, COUNT(*), Min(OrderID), Max(OrderID) AS count FROM Media where ParentMediaID in (Select MediaID from Media where ParentMediaID = "
               + subtopicId + ") and TypeID = 16 GROUP BY  ParentMediaID ORDER BY  OrderID ASC");
         if (groupCursor != null && groupCursor.getCount() > 0) {
            groupCursor.moveToFirst();
            while (!groupCursor.isAfterLast()) {
               if (groupCursor.getInt(1) > 0) {
                  int groupId = groupCursor.getInt(0);
                  int groupCount = groupCursor.getInt(1);
                  int minOrder = groupCursor.getInt(2);
                  int maxOrder = groupCursor.getInt(3);
                  OrderRange range = new OrderRange();
                  range.parentId = groupId;
                  range.count = groupCount;
                  range.minOrder = minOrder;
                  range.maxOrder = maxOrder;
                  ranges.add(range);
               }
               groupCursor.moveToNext();
            }
            groupCursor.close();
         }

         // spread the remaining word slots over the groups
         int size = ranges.size();
         // At most one group per slot: with 7 slots and 10 groups, only the first 7 groups get a
         // count.
         if (remaining < size) {
            size = remaining;
         }
         ArrayList counts = new ArrayList<>();
         int left = remaining;
         for (int i = 0; i < size; i++) {
            left = StringUtils.addCounted(1, left, -1, counts);
         }
         // Remaining slots go round-robin in list order until none are left: with 3 groups and 4
         // slots left, the groups gain 2, 1 and 1.
         if (left > 0) {
            for (int round = 0; round < remaining && left > 0; round++) {
               for (int i = 0; i < counts.size(); i++) {
                  if (left > 0) {
                     counts.set(i, ((Integer) counts.get(i)).intValue() + 1);
                     left--;
                  } else {
                     i = size;
                  }
               }
            }
         }
         // move slots that exceed a group's size to groups with room left
         int overflow = 0;
         for (int i = 0; i < counts.size(); i++) {
            if (((Integer) counts.get(i)).intValue() > ((OrderRange) ranges.get(i)).count) {
               // Example: a group given 4 slots but holding 2 words is cut to 2, adding 2 to
               // overflow.
               overflow = ((Integer) counts.get(i)).intValue() + overflow - ((OrderRange) ranges.get(i)).count;
               counts.set(i, ((OrderRange) ranges.get(i)).count);
            }
         }
         if (overflow > 0) {
            // Overflow goes back one slot per group per round to groups still below their size,
            // for at most size rounds; anything left after that is dropped.
            for (int round = 0; round < size; round++) {
               for (int i = 0; i < counts.size() && overflow > 0; i++) {
                  if (((Integer) counts.get(i)).intValue() + 1 <= ((OrderRange) ranges.get(i)).count) {
                     counts.set(i, ((Integer) counts.get(i)).intValue() + 1);
                     overflow--;
                  }
               }
               if (overflow == 0) {
                  break;
               }
            }
         }

         for (int i = 0; i < counts.size(); i++) {
            int wanted = (Integer) counts.get(i);
            int groupId = ((OrderRange) ranges.get(i)).parentId;
            SharedPreferences preferences = AppPreferences.getPreferences(context);
            int orderId;
            if (preferences != null) {
               // Saved per group as except_order_id_<groupId>: the last OrderID used by an earlier
               // run.
               orderId = preferences.getInt("except_order_id_" + groupId, -1);
            } else {
               orderId = -1;
            }
            int minOrder = ((OrderRange) ranges.get(i)).minOrder;
            int maxOrder = ((OrderRange) ranges.get(i)).maxOrder;
            // continue after the last order id used for this group, or start from the beginning
            if (orderId != -1 && orderId <= maxOrder) {
               orderId++;
            } else {
               orderId = minOrder;
            }
            // end stops one past maxOrder. Example: min 1, max 10, saved 8 and 5 wanted starts at
            // 9 and sets end to 11, taking 9 and 10; the wrap then takes 1, 2 and 3 and saves 3.
            int end = orderId + wanted;
            if (end > ++maxOrder) {
               end = maxOrder;
            }
            String orderIds = "";
            int lastOrderId = 0;
            // A saved id equal to maxOrder yields no ids here, so every wanted id comes from the
            // wrap.
            for (; orderId < end; orderId++) {
               orderIds = KeyFormatter2.appendNumber(orderId, orderIds);
               wanted--;
               // A comma is added while more ids are still wanted, including those from the wrap,
               // so the joined list stays valid for the IN clause.
               if (wanted > 0) {
                  orderIds = orderIds.concat(", ");
               }
               lastOrderId = orderId;
            }
            // wrap around to the start of the group for the rest
            if (wanted > 0) {
               int wrapEnd = minOrder + wanted;
               for (; minOrder < wrapEnd; minOrder++) {
                  orderIds = KeyFormatter2.appendNumber(minOrder, orderIds);
                  if (--wanted > 0) {
                     orderIds = orderIds.concat(", ");
                  }
                  lastOrderId = minOrder;
               }
            }
            // Group by a.MediaID keeps one row per word even when the translation join matches
            // several rows.
            Cursor wordCursor = contentDatabase.rawQuery("Select a.MediaID, a.InfoS1, b.WordRep, a.InfoS3, c.Info, a.ParentMediaID, a.OrderID from (Select MediaID, InfoS1, InfoS3, ParentMediaID, OrderID from Media Where ParentMediaID = "
                  + ((OrderRange) ranges.get(i)).parentId + " and TypeID = 16 and orderID in (" + orderIds
                  + ")) as a Join WordParameters as b on a.MediaID = b.WordID Left Join MediaTranslations as c on c.MediaID = a.MediaID Group by a.MediaID Order by OrderID");
            if (wordCursor != null && wordCursor.getCount() > 0) {
               wordCursor.moveToFirst();
               while (!wordCursor.isAfterLast()) {
                  wordCursor.getInt(0);
                  int wordMediaId = wordCursor.getInt(0);
                  // Skips words already in the list, whether from the wrong answers or an earlier
                  // group, so each word appears only once.
                  boolean known = false;
                  for (int j = 0; j < list.size(); j++) {
                     if (((AlphabetRule) list.get(j)).mediaId == wordMediaId) {
                        known = true;
                        break;
                     }
                  }
                  if (!known) {
                     String wordRep = wordCursor.getString(2).replace("", AppUtils.getSymbol(context, 1))
                           .replace("", AppUtils.getSymbol(context, 2)).replace("", AppUtils.getSymbol(context, 3));
                     int wordId = wordCursor.getInt(0);
                     String info = wordCursor.getString(1);
                     String info3 = wordCursor.getString(3);
                     String translation = TypeTag.getTranslation(context, wordCursor.getInt(0));
                     list.add(new AlphabetRule(wordId, -1, info, wordRep, info3, translation));
                  }
                  wordCursor.moveToNext();
               }
               // The position is saved only when the query returned rows; the next run then
               // resumes after the last id chosen here, wrapped ids included.
               int savedGroupId = ((OrderRange) ranges.get(i)).parentId;
               SharedPreferences savedPreferences = AppPreferences.getPreferences(context);
               if (savedPreferences != null) {
                  SharedPreferences.Editor editor = savedPreferences.edit();
                  if (editor != null) {
                     editor.putInt("except_order_id_" + savedGroupId, lastOrderId);
                     editor.apply();
                  }
               }
               wordCursor.close();
            }
            Objects.toString(counts.get(i));
            int rangeParentId = ((OrderRange) ranges.get(i)).parentId;
         }
         // Sent even when the list is empty, as one type-120 item holding every exception word.
         LearningItem item = new LearningItem("", 120, null, null, list);
         Bundle bundle = new Bundle();
         Message message = new Message();
         bundle.putSerializable("LearningItem", item);
         message.setData(bundle);
         handler.sendMessage(message);
      }
      // Results travel only through the handler, so the task's result is null.
      return null;
   }

   /**
    * Runs on the main thread after loading; it only casts the result and has no other effect.
    */
   @Override
   public final void onPostExecute(Object result) {
      Void unused = (Void) result;
   }
}
