/*
 * Robolectric tests of the donation screen, reached through the main screen's donate button. An
 * unpaid purchase shows the failure toast and leaves BuyDonat at 0. A paid one records 1 and
 * closes the screen, and recorded donations change what the dresser allows and whether the ad call
 * is logged. Store.setPaid decides the purchase answer; it is put back to unpaid after each test
 * so one test cannot leak a paid answer into the next.
 */
package obmerel.simgame_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    @After
    public void storeAnswersUnpaidAgain() {
        Store.setPaid(false);
    }

    private static BuyActivity openFrom(MainActivity main) {
        main.findViewById(R.id.ln_donat).performClick();
        // The click only records the intent that was started; the screen is then built from that
        // intent and set up, so its onCreate wires the buy button.
        return Robolectric.buildActivity(BuyActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void anUnpaidPurchaseRecordsNothingAndTellsThePlayer() {
        BuyActivity buy = openFrom(Screens.startMain());

        buy.findViewById(R.id.ln_buy).performClick();

        assertEquals(buy.getString(R.string.buy_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Screens.dbValue(db -> Utility.GetBuyDonat(db.context, db)));
        assertFalse(buy.isFinishing());
    }

    @Test
    public void aPaidDonationLetsTheDresserSelectLockedItems() {
        MainActivity main = Screens.startMain();
        BuyActivity buy = openFrom(main);
        // The paid answer is set after opening the screen but before the click, because Store.buy
        // is asked only when the button is clicked.
        Store.setPaid(true);

        buy.findViewById(R.id.ln_buy).performClick();

        assertEquals(1, Screens.dbValue(db -> Utility.GetBuyDonat(db.context, db)));
        assertTrue(buy.isFinishing());
        WarbrobeActivityNew dresser = Screens.openDresser(main, R.id.ln_makeup);
        // With a donation recorded, touching item 139 opens no dialog, and Screens.selected(2)
        // then reports 139.
        Screens.touch(Screens.item(dresser, 139));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(139, Screens.selected(2));
    }

    @Test
    public void theAdIsHiddenOnTheDressersResultOnlyWhenBuyDonatIsAboveOne() {
        MainActivity main = Screens.startMain();
        Store.setPaid(true);
        // Each pass records one more donation and then returns a canceled result from the dresser.
        // On pass 1 (BuyDonat 1) no Appodeal log appears; on pass 2 (BuyDonat 2) one does.
        for (int donations = 1; donations <= 2; donations++) {
            openFrom(main).findViewById(R.id.ln_buy).performClick();
            main.findViewById(R.id.ln_wardrobe).performClick();
            Intent dresser = shadowOf(main).getNextStartedActivity();

            shadowOf(main).receiveResult(dresser, Activity.RESULT_CANCELED, null);

            assertEquals(donations > 1, !ShadowLog.getLogsForTag("Appodeal").isEmpty());
        }
        // The single logged call is the hide for MainActivity, with exactly this text.
        assertEquals("hide 16 MainActivity", ShadowLog.getLogsForTag("Appodeal").get(0).msg);
    }
}
