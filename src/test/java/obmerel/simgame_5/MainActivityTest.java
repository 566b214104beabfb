/*
 * Robolectric tests of the main screen started through Screens.startMain. They check that the
 * character image is built from layers named after the selected items. The donate button shows the
 * network-error toast when no active network is set and starts BuyActivity otherwise. Exit
 * finishes the activity, and analytics reports are read back from the log under the YandexMetrica
 * tag.
 */
package obmerel.simgame_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheCharacterLayeredFromTheSelectedItems() {
        MainActivity main = Screens.startMain();

        // The progress view is invisible once startMain returns.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.prog_main).getVisibility());
        // Screens.layers reads the image's layers in this order, one for each selected item of the
        // fresh fill.
        assertEquals(Arrays.asList("body_1", "face_1", "eyes_1", "lips_1", "blush_1", "hair_1"),
                Screens.layers((ImageView) main.findViewById(R.id.img_per)));
    }

    @Test
    public void donateWithoutConnectionShowsTheNetworkError() {
        MainActivity main = Screens.startMain();
        // With no active network info, the connectivity manager reports no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        main.findViewById(R.id.ln_donat).performClick();

        assertEquals(main.getString(R.string.common_google_play_services_network_error_title),
                ShadowToast.getTextOfLatestToast());
        // No intent was started, so the purchase screen never opens without a connection.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void donateWithConnectionOpensThePurchaseScreen() {
        MainActivity main = Screens.startMain();

        main.findViewById(R.id.ln_donat).performClick();

        assertEquals(BuyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitClosesTheMainScreen() {
        MainActivity main = Screens.startMain();

        main.findViewById(R.id.ln_exit).performClick();

        assertTrue(main.isFinishing());
    }

    @Test
    public void startActivatesAnalyticsAndTheMainScreenReportsResumeAndPause() {
        // Running AsyncTask work inline on the calling thread lets background work started during
        // setup finish before the log is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Setup ends in resume, and the explicit pause adds the third report.
        Robolectric.buildActivity(MainActivity.class).setup().pause();

        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YandexMetrica")) {
            reports.add(item.msg);
        }
        // The order is checked too: activation comes before the screen's resume and pause reports.
        assertEquals(Arrays.asList("activate obmerel.simgame_5", "resume MainActivity", "pause MainActivity"),
                reports);
    }
}
