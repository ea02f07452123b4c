package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The learn button of a favourites group row: the group's words and phrases (every card under it,
 * sub-groups included) are loaded as lessons, then the favourites games start with them (as the
 * favourites page's own learn does: game type 10, mode 11 for all cards, result under 123).
 */
public final class FavoriteLearnHandler implements OnOptionClickListener, ResultCallback6 {
    public final FavoriteMainAdapter owner;
    public final PatternScan item;
    public final int position;
    public StateHolder3 loading;

    public FavoriteLearnHandler(FavoriteMainAdapter owner, PatternScan item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onOptionClick(View view) {
        Context context = owner.context;
        int courseId = AppUtils.getCurrentCourseCode(context);
        ArrayList<int[]> cards = CourseProgressStore.collectLeafRefs(item.itemId,
                CourseProgressStore.queryItems(courseId, context, item.label), new HashSet<>());
        if (cards.isEmpty()) {
            return false;
        }
        loading = new StateHolder3((byte) 14);
        loading.postShow(context, 500L);
        LessonLoadTask task = new LessonLoadTask(context, 10, courseId, AppPreferences.getNativeLanguageCode(context));
        task.setCallback(this);
        LoadParams params = new LoadParams();
        params.pairs = cards;
        task.execute(params);
        return false;
    }

    @Override
    public final void onSuccess3(Object lessons) {
        loading.dismissDialog();
        Context context = owner.context;
        if (lessons == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Intent intent = new Intent(context, wpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("gameTypeFlag", 10);
        bundle.putInt("favoriteType", 11);
        bundle.putInt("favoriteParent", item.itemId);
        bundle.putParcelable("listWordsID", new GameItemsContainer((ArrayList) lessons));
        bundle.putString("favoriteTable", item.label);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, 123);
    }

    @Override
    public final void onFailure(Exception e) {
        loading.dismissDialog();
    }
}
