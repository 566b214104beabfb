/*
 * Helpers that drive the main screen and the dresser screen as a player would, then read back what
 * they show. startMain and openDresser build the activities, clicks and touches go through the
 * real views, and idle runs what the handlers posted to the main looper. Lookups find rows by the
 * DoingInfo or ItemCategoryInfo in their tags.
 */
package obmerel.simgame_5;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Drives the screens as a player would; the loaders run on the calling thread. */
final class Screens {

    private Screens() {
    }

    static MainActivity startMain() {
        // Async tasks then run inline on the calling thread, so the loaders finish during setup;
        // idle afterwards runs what they posted back to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Touches the main screen's makeup or wardrobe button and opens the screen that it starts. */
    static WarbrobeActivityNew openDresser(MainActivity main, int button) {
        main.findViewById(button).performClick();
        // The click only records the intent it starts; building the dresser from that same intent
        // hands it whatever the button put in it.
        Intent started = shadowOf(main).getNextStartedActivity();
        WarbrobeActivityNew dresser =
                Robolectric.buildActivity(WarbrobeActivityNew.class, started).setup().get();
        idle();
        return dresser;
    }

    static void idle() {
        // Runs only tasks already due; delayed ones need the looper clock advanced, as idleFor
        // does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same moment at point (1,1) form a tap, so touch listeners and
        // click handling both see it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The rows of a list, each tagged with its DoingInfo or ItemCategoryInfo. */
    static List<ViewGroup> rows(WarbrobeActivityNew dresser, int list) {
        ViewGroup container = dresser.findViewById(list);
        List<ViewGroup> rows = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            rows.add((ViewGroup) container.getChildAt(i));
        }
        return rows;
    }

    static ViewGroup item(WarbrobeActivityNew dresser, int doingID) {
        for (ViewGroup row : rows(dresser, R.id.select_list)) {
            // Every row must carry a DoingInfo tag, or the cast throws; the first row with the ID
            // wins, and no match fails the test.
            if (((DoingInfo) row.getTag()).getDoingID() == doingID) {
                return row;
            }
        }
        throw new AssertionError("no row for item " + doingID);
    }

    static ViewGroup category(WarbrobeActivityNew dresser, int itemCategoryID) {
        for (ViewGroup row : rows(dresser, R.id.select_list_hor)) {
            if (((ItemCategoryInfo) row.getTag()).getItemCategoryID() == itemCategoryID) {
                return row;
            }
        }
        throw new AssertionError("no icon for category " + itemCategoryID);
    }

    /** The layers of a composed character, bottom first, by drawable name. */
    static List<String> layers(ImageView view) {
        // Holds only when the view shows a BitmapDrawable, whose Robolectric description records
        // how it was drawn.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        List<String> layers = new ArrayList<>();
        // The source bitmap's lines come first, then the lines drawn on top. A line ending in
        // '/face_1' yields 'face_1', and a line without '/' is kept whole because lastIndexOf
        // gives -1.
        String all = shadowOf(shadowOf(bitmap).getCreatedFromBitmap()).getDescription() + "\n"
                + shadowOf(bitmap).getDescription();
        for (String line : all.split("\n")) {
            layers.add(line.substring(line.lastIndexOf('/') + 1));
        }
        return layers;
    }

    /** A value read through a database adapter of its own, opened and closed around the read. */
    static int dbValue(ToIntFunction<DataBaseAdapter> read) {
        DataBaseAdapter db = new DataBaseAdapter(RuntimeEnvironment.getApplication());
        // The adapter is opened for this one read and closed right after it.
        db.Open();
        int value = read.applyAsInt(db);
        db.Close();
        return value;
    }

    static int selected(int itemCategoryID) {
        // Reads the choice held in memory by MainActivity, not the stored one, so it reflects
        // choices not yet saved.
        return ItemCategoryList.GetItemCategoryByID(itemCategoryID, MainActivity._itemCategoryList)
                .getItemCategoryDoingIDSelected();
    }
}
