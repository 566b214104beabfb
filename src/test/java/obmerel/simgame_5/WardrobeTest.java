/*
 * Robolectric tests for the dresser screen opened from the main screen's makeup and wardrobe
 * buttons. Each test starts a fresh main screen through Screens, acts through touches and clicks,
 * and checks the category strip, the item list, highlights, tints, purchases against the money
 * total, what OK and cancel save, and the delayed ad request. Rows and icons are found by the IDs
 * in their tags, and stored values are read through a fresh database adapter.
 */
package obmerel.simgame_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WardrobeTest {

    /**
     * Doing IDs of the item rows in the order they appear, read from each row's tag.
     */
    private static List<Integer> shown(WarbrobeActivityNew dresser) {
        List<Integer> ids = new ArrayList<>();
        for (ViewGroup row : Screens.rows(dresser, R.id.select_list)) {
            ids.add(((DoingInfo) row.getTag()).getDoingID());
        }
        return ids;
    }

    /**
     * True only for a ColorDrawable background in the selected-item colour; a null or other
     * drawable counts as not highlighted.
     */
    private static boolean highlighted(View row) {
        return row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground())
                .getColor() == row.getContext().getColor(R.color.selected_item);
    }

    /**
     * PorterDuffColorFilter compares by colour and mode, so only a SRC_ATOP filter in exactly that
     * colour matches.
     */
    private static boolean tinted(ViewGroup icon) {
        // the code tints with the selected-item colour, and clears with colour 0
        return new PorterDuffColorFilter(icon.getContext().getColor(R.color.selected_item), PorterDuff.Mode.SRC_ATOP)
                .equals(((ImageView) icon.getChildAt(0)).getColorFilter());
    }

    /**
     * A row counts as marked when its second child has any background at all.
     */
    private static boolean priceMarked(ViewGroup row) {
        return row.getChildAt(1).getBackground() != null;
    }

    /**
     * Besides type and order, only the first icon may be tinted, since shown is empty just for it;
     * on the makeup screen that is category 2 of 2, 3, 4, 1, 13.
     */
    private static void assertCategoryStrip(WarbrobeActivityNew dresser, int type, Integer... ids) {
        List<Integer> shown = new ArrayList<>();
        for (ViewGroup icon : Screens.rows(dresser, R.id.select_list_hor)) {
            ItemCategoryInfo category = (ItemCategoryInfo) icon.getTag();
            assertEquals(type, category.getItemCategoryType());
            assertEquals(shown.isEmpty(), tinted(icon));
            shown.add(category.getItemCategoryID());
        }
        assertEquals(Arrays.asList(ids), shown);
    }

    /**
     * The purchase test expects 1000 − 600 = 400 afterwards, so the total written here replaces
     * the old one rather than adding to it.
     */
    private static void setMoney(int money) {
        DataBaseAdapter db = new DataBaseAdapter(RuntimeEnvironment.getApplication());
        db.Open();
        Utility.UpdateMoneyTotal(db.context, money, db);
        db.Close();
    }

    @Test
    public void makeupScreenListsTypeOneCategoriesAndTheItemsOfCategoryTwo() {
        // Category 2 comes first in the strip, so its items 137 to 139 are listed and its saved
        // choice 137 is highlighted; only item 139 is marked.
        WarbrobeActivityNew dresser = Screens.openDresser(Screens.startMain(), R.id.ln_makeup);

        assertEquals(R.drawable.s_f1, shadowOf(((ImageView) dresser.findViewById(R.id.img_wardrobe))
                .getBackground()).getCreatedFromResId());
        assertCategoryStrip(dresser, 1, 2, 3, 4, 1, 13);
        assertEquals(Arrays.asList(137, 138, 139), shown(dresser));
        assertTrue(highlighted(Screens.item(dresser, 137)));
        assertFalse(highlighted(Screens.item(dresser, 138)));
        assertFalse(priceMarked(Screens.item(dresser, 138)));
        assertTrue(priceMarked(Screens.item(dresser, 139)));
        assertEquals(View.INVISIBLE, dresser.findViewById(R.id.progressBack).getVisibility());
    }

    @Test
    public void wardrobeScreenListsTypeTwoCategoriesAndTheItemsOfCategorySeven() {
        WarbrobeActivityNew dresser = Screens.openDresser(Screens.startMain(), R.id.ln_wardrobe);

        assertEquals(R.drawable.wardrobe_back, shadowOf(((ImageView) dresser
                .findViewById(R.id.img_wardrobe)).getBackground()).getCreatedFromResId());
        // Wardrobe categories are type 2, led by category 7, whose items 151 to 153 are listed;
        // 153 is marked while 152 is not.
        assertCategoryStrip(dresser, 2, 7, 8, 9, 6, 5, 10, 11, 12);
        assertEquals(Arrays.asList(151, 152, 153), shown(dresser));
        assertTrue(priceMarked(Screens.item(dresser, 153)));
        assertFalse(priceMarked(Screens.item(dresser, 152)));
    }

    @Test
    public void choosingACategoryListsItsItemsAndTintsItsIcon() {
        WarbrobeActivityNew dresser = Screens.openDresser(Screens.startMain(), R.id.ln_makeup);

        // A touch on another icon swaps the list to that category's items and moves the tint from
        // category 2 to category 3.
        Screens.touch(Screens.category(dresser, 3));

        assertEquals(Arrays.asList(141, 142), shown(dresser));
        assertTrue(tinted(Screens.category(dresser, 3)));
        assertFalse(tinted(Screens.category(dresser, 2)));
        assertTrue(highlighted(Screens.item(dresser, 141)));
    }

    @Test
    public void choosingAnItemSelectsItAndAgainClearsItWhereTheOrderIsTwentyOrMore() {
        WarbrobeActivityNew dresser = Screens.openDresser(Screens.startMain(), R.id.ln_wardrobe);
        ImageView preview = dresser.findViewById(R.id.img_item);
        Screens.touch(Screens.category(dresser, 8));

        ViewGroup shoes = Screens.item(dresser, 155);
        // Touching 155 makes it category 8's choice in memory, hides the row's third child and
        // adds shoes_2 to the preview just under hair_1, layers listed bottom first.
        Screens.touch(shoes);
        assertEquals(155, Screens.selected(8));
        assertTrue(highlighted(shoes));
        assertEquals(View.INVISIBLE, shoes.getChildAt(2).getVisibility());
        assertEquals(Arrays.asList("face_1", "eyes_1", "lips_1", "blush_1", "shoes_2", "hair_1"),
                Screens.layers(preview));

        // A second touch on the same shoes clears the choice to 0 and removes shoes_2 from the
        // preview.
        Screens.touch(Screens.item(dresser, 155));
        assertEquals(0, Screens.selected(8));
        assertFalse(Screens.layers(preview).contains("shoes_2"));

        // the dress (order 18) stays selected on a second touch
        Screens.touch(Screens.category(dresser, 7));
        Screens.touch(Screens.item(dresser, 152));
        Screens.touch(Screens.item(dresser, 152));
        assertEquals(152, Screens.selected(7));
    }

    @Test
    public void lockedItemWithTooLittleMoneyShowsTheNeedMoneyMessageUntilTouched() {
        WarbrobeActivityNew dresser = Screens.openDresser(Screens.startMain(), R.id.ln_makeup);

        // With the starting total of 100, item 139's price of 600 is out of reach: a dialog
        // appears, category 2 keeps 137, and the dialog text ends with the price.
        Screens.touch(Screens.item(dresser, 139));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(137, Screens.selected(2));
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString().endsWith("600"));
        ((Button) dialog.findViewById(android.R.id.button1)).performClick();
        Screens.idle();

        ViewGroup screen = dresser.findViewById(R.id.mainrelative);
        View toast = screen.findViewWithTag("toast");
        assertEquals(dresser.getString(R.string.need_money) + 600,
                ((TextView) toast.findViewById(R.id.toastTxt)).getText().toString());
        Screens.touch(toast);
        assertNull(screen.findViewWithTag("toast"));
        assertEquals(100, Screens.dbValue(db -> Utility.GetTotalMoneyScore(db.context, db)));
    }

    @Test
    public void lockedItemWithEnoughMoneyIsBoughtAndCharged() {
        // With 1000 the 600 price is charged, leaving 400, and the buy count becomes 1 both in the
        // database and in the tag of the row looked up afresh.
        setMoney(1000);
        WarbrobeActivityNew dresser = Screens.openDresser(Screens.startMain(), R.id.ln_makeup);
        ViewGroup row = Screens.item(dresser, 139);

        Screens.touch(row);
        ((Button) ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)).performClick();
        Screens.idle();

        assertEquals(400, Screens.dbValue(db -> Utility.GetTotalMoneyScore(db.context, db)));
        assertEquals(1, Screens.dbValue(db -> DoingList.GetDoingByID(139,
                DoingList.GetDoingFullList(db.context, db, true)).getDoingBuyCount()));
        // row is the reference taken before buying; its third child is hidden after the purchase.
        assertEquals(View.INVISIBLE, row.getChildAt(2).getVisibility());
        assertEquals(1, ((DoingInfo) Screens.item(dresser, 139).getTag()).getDoingBuyCount());
    }

    @Test
    public void okSavesTheSelectionAndTheMainScreenRedrawsTheCharacter() {
        MainActivity main = Screens.startMain();
        WarbrobeActivityNew dresser = Screens.openDresser(main, R.id.ln_makeup);
        Screens.touch(Screens.item(dresser, 138));

        dresser.findViewById(R.id.ln_ok).performClick();

        assertTrue(dresser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dresser).getResultCode());
        assertEquals(138, Screens.dbValue(db -> ItemCategoryList.GetItemCategoryByID(2,
                ItemCategoryList.GetItemCategoryFullList(db.context, db)).getItemCategoryDoingIDSelected()));
        // receiveResult delivers the dresser's result intent to the main screen as if the dresser
        // had returned, and after idle the character drawn there includes eyes_2.
        shadowOf(main).receiveResult(new Intent(main, WarbrobeActivityNew.class), Activity.RESULT_OK,
                shadowOf(dresser).getResultIntent());
        Screens.idle();
        assertTrue(Screens.layers((ImageView) main.findViewById(R.id.img_per)).contains("eyes_2"));
    }

    @Test
    public void cancelKeepsTheSavedSelection() {
        WarbrobeActivityNew dresser = Screens.openDresser(Screens.startMain(), R.id.ln_makeup);
        Screens.touch(Screens.item(dresser, 138));

        // Cancel finishes without saving, so both the in-memory choice and the stored one for
        // category 2 stay 137.
        dresser.findViewById(R.id.ln_cancel).performClick();

        assertTrue(dresser.isFinishing());
        assertEquals(137, Screens.selected(2));
        assertEquals(137, Screens.dbValue(db -> ItemCategoryList.GetItemCategoryByID(2,
                ItemCategoryList.GetItemCategoryFullList(db.context, db)).getItemCategoryDoingIDSelected()));
    }

    @Test
    public void theDresserAsksForItsAdSixSecondsAfterItOpens() {
        Screens.openDresser(Screens.startMain(), R.id.ln_wardrobe);
        // Nothing is logged under "Appodeal" right after opening, because idle runs only tasks
        // already due.
        assertTrue(ShadowLog.getLogsForTag("Appodeal").isEmpty());

        // Advancing the main looper clock by six seconds runs the delayed request; Appodeal.show
        // logs the ad types it gets and the activity's simple name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals("show 16 WarbrobeActivityNew", ShadowLog.getLogsForTag("Appodeal").get(0).msg);
    }
}
