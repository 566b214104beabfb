/*
 * Robolectric tests of the SQLite data layer. Each test opens a DataBaseAdapter on the application
 * context and seeds it with Utility.FillDB, then works through the list classes' static load, find
 * and update helpers and Utility's single-value getters and setters. The adapter is closed after
 * each test. The tests pin the seeded contents, an upgrade that rewrites static rows but keeps the
 * player's state, level advance and reset, the death reset, and the rules for items a job needs.
 */
package obmerel.simgame_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

    private Context ctx;
    private DataBaseAdapter db;

    @Before
    public void openAndSeed() {
        ctx = RuntimeEnvironment.getApplication();
        // Open returns the adapter itself, so it can be chained here; FillDB needs it open.
        db = new DataBaseAdapter(ctx).Open();
        Utility.FillDB(ctx, db);
    }

    @After
    public void close() {
        db.Close();
    }

    /**
     * Each call reads the table again, so changes made to an earlier list show up here only if
     * they were written with UpdateDoing.
     */
    private DoingList doings() {
        return DoingList.GetDoingFullList(ctx, db, false);
    }

    private static List<Integer> ids(DoingList list) {
        List<Integer> ids = new ArrayList<>();
        for (DoingInfo doing : list) {
            ids.add(doing.getDoingID());
        }
        return ids;
    }

    /**
     * Used after a fresh fill and after an upgrade to show that both give the same row count in
     * every table.
     */
    private void assertTableSizes() {
        assertEquals(5, CategoryList.GetCategoryFullList(ctx, db).size());
        assertEquals(13, ItemCategoryList.GetItemCategoryFullList(ctx, db).size());
        assertEquals(30, doings().size());
        assertEquals(5, LevelList.GetLevelFullList(ctx, db).size());
        assertEquals(2, MusicList.GetMusicFullList(ctx, db).size());
        assertEquals(9, PersonList.GetPersonFullList(ctx, db).size());
        assertEquals(3, EventList.GetEventFullList(ctx, db).size());
    }

    @Test
    public void aFreshInstallFillsEveryTableFromRaw() {
        assertTableSizes();
        // Item 139's seeded values, which the upgrade test later changes and checks again.
        DoingInfo eyes = DoingList.GetDoingByID(139, doings());
        assertEquals(R.string.doing5_5, eyes.getDoingName());
        assertEquals(R.drawable.eyes_3, eyes.getDoingImageID());
        assertEquals(-600, eyes.getDoingMoney());
        assertEquals(2, eyes.getDoingItemCategoryID());
        // Job 201 needs items 139 and 153; aJobListsTheItemsItNeedsThatAreNotBought relies on this
        // text.
        assertEquals("139;153", DoingList.GetDoingByID(201, doings()).getDoingMinimumLevelID());
        assertEquals(117, ItemCategoryList.GetItemCategoryByID(1,
                ItemCategoryList.GetItemCategoryFullList(ctx, db)).getItemCategoryDoingIDSelected());
        LevelInfo first = LevelList.GetLevelFullList(ctx, db).get(0);
        assertEquals(1, first.getLevelIsCurrent());
        assertEquals(R.drawable.s_f1, first.getLevelImagePath());
        assertEquals(R.raw.hit, MusicList.GetMusicByID(2, MusicList.GetMusicFullList(ctx, db)).getMusicPath());
        EventInfo rain = EventList.GetEventByID(2, EventList.GetEventFullList(ctx, db));
        assertEquals(R.string.event_2, rain.get_eventName());
        assertEquals(Arrays.asList(10, 2, -10, 0, 5, 100), Arrays.asList(rain.get_eventChance(),
                rain.get_eventMusicID(), rain.get_eventCategory1(), rain.get_eventCategory2(),
                rain.get_eventCategory3(), rain.get_eventMoney()));
        // The first category's seeded value; level advances set every category back to this same
        // 80.
        assertEquals(80, CategoryList.GetCategoryFullList(ctx, db).get(0).getCategoryValue());
    }

    @Test
    public void afterAnUpgradeTheStaticRowsAreRewrittenAndThePlayersStateKept() {
        DoingInfo eyes = DoingList.GetDoingByID(139, doings());
        // Money is a static column that the upgrade rewrites, while the buy count is player state
        // that it keeps; the assertions after the upgrade check one of each.
        eyes.setDoingMoney(-1);
        eyes.setDoingBuyCount(1);
        DoingList.UpdateDoing(ctx, eyes, db);
        ItemCategoryInfo eyeCategory = ItemCategoryList.GetItemCategoryByID(2,
                ItemCategoryList.GetItemCategoryFullList(ctx, db));
        // The selected item of a category is player state too and should still read 138 after the
        // upgrade.
        eyeCategory.setItemCategoryDoingIDSelected(138);
        ItemCategoryList.UpdateItemCategory(ctx, eyeCategory, db);
        // Moves the current level from 1 to 2 so the upgrade can be checked to keep it.
        LevelList.SetNextLevel(ctx, LevelList.GetLevelFullList(ctx, db), CategoryList.GetCategoryFullList(ctx, db), db);
        db.Close();
        // an older version on disk sends the next open through onUpgrade
        SQLiteDatabase file = SQLiteDatabase.openDatabase(
                ctx.getDatabasePath(DataBaseAdapter.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        file.setVersion(4);
        // an install from before item categories 12 and 13 gets them as a fresh install does
        file.delete("ItemCategory", "ItemCategoryID > ?", new String[] {"11"});
        file.close();
        db = new DataBaseAdapter(ctx).Open();
        // Opening the older file marks the data as needing an update; FillDB below clears this
        // back to 0.
        assertEquals(1, Utility.GetNeedUpdateDB(ctx, db));

        Utility.FillDB(ctx, db);

        assertEquals(0, Utility.GetNeedUpdateDB(ctx, db));
        assertTableSizes();
        eyes = DoingList.GetDoingByID(139, doings());
        // -1 became -600 again because the static row was rewritten, while the buy count of 1 kept
        // by the line after shows player state survived.
        assertEquals(-600, eyes.getDoingMoney());
        assertEquals(1, eyes.getDoingBuyCount());
        assertEquals(138, ItemCategoryList.GetItemCategoryByID(2,
                ItemCategoryList.GetItemCategoryFullList(ctx, db)).getItemCategoryDoingIDSelected());
        assertEquals(2, LevelList.GetLevelCurrent(LevelList.GetLevelFullList(ctx, db)).getLevelID());
        ItemCategoryInfo body = ItemCategoryList.GetItemCategoryByID(12, ItemCategoryList.GetItemCategoryFullList(ctx, db));
        ItemCategoryInfo face = ItemCategoryList.GetItemCategoryByID(13, ItemCategoryList.GetItemCategoryFullList(ctx, db));
        // Categories 12 and 13, removed from the file above, come back with type, order and
        // selected item: 2, 4 and 166 for 12, then 1, 6 and 169 for 13.
        assertEquals(Arrays.asList(2, 4, 166, 1, 6, 169), Arrays.asList(body.getItemCategoryType(), body.getItemCategoryOrder(),
                body.getItemCategoryDoingIDSelected(), face.getItemCategoryType(), face.getItemCategoryOrder(),
                face.getItemCategoryDoingIDSelected()));
    }

    @Test
    public void levelsGiveTheirStartSpanCurrentScoreAndNext() {
        LevelList levels = LevelList.GetLevelFullList(ctx, db);

        // A fresh fill makes level 1 current. Level 1's next is "2", while level 5, the last,
        // gives "-".
        assertEquals(1, LevelList.GetLevelCurrent(levels).getLevelID());
        assertEquals("2", LevelList.GetNextLevel(1, levels));
        assertEquals("-", LevelList.GetNextLevel(5, levels));
        assertEquals(0, LevelList.GetLevelStartScoreByID(1, levels));
        // Level 3 starts at 300 and its progress-bar finish value is also 300. An unknown level,
        // 9, gives 0.
        assertEquals(300, LevelList.GetLevelStartScoreByID(3, levels));
        assertEquals(300, LevelList.GetLevelFinishScoreByIDForProgressBar(3, levels));
        assertEquals(0, LevelList.GetLevelFinishScoreByIDForProgressBar(9, levels));
        // The current score is the total minus the level's start: 450 - 300 = 150, and 250 - 300 =
        // -50, so a total below the start is not clamped.
        assertEquals(150, LevelList.GetLevelCurrentScoreByID(3, levels, 450));
        assertEquals(-50, LevelList.GetLevelCurrentScoreByID(3, levels, 250));
    }

    @Test
    public void advancingAndResettingLevelsMoveTheCurrentFlagAndResetCategories() {
        CategoryList categories = CategoryList.GetCategoryFullList(ctx, db);
        // Gives category 3 a nonzero counter so the level advance below can be seen to clear it.
        categories.get(3).setCategoryClickLastDead(7);
        CategoryList.UpdateCategory(ctx, categories.get(3), db);

        LevelList.SetNextLevel(ctx, LevelList.GetLevelFullList(ctx, db), CategoryList.GetCategoryFullList(ctx, db), db);

        LevelList levels = LevelList.GetLevelFullList(ctx, db);
        assertEquals(2, LevelList.GetLevelCurrent(levels).getLevelID());
        assertEquals(0, levels.get(0).getLevelIsCurrent());
        for (CategoryInfo category : CategoryList.GetCategoryFullList(ctx, db)) {
            // After an advance every category is back at value 80 with click last dead 0, whatever
            // it held before.
            assertEquals(80, category.getCategoryValue());
            assertEquals(0, category.getCategoryClickLastDead());
        }

        // with no level flagged current the first one stands in
        levels.get(1).setLevelIsCurrent(0);
        LevelList.UpdateLevel(ctx, levels.get(1), db);
        // The fallback picks level 1 even though level 2 was the one just cleared.
        assertEquals(1, LevelList.GetLevelCurrent(LevelList.GetLevelFullList(ctx, db)).getLevelID());

        // Two advances from level 1 reach level 3. SetZeroLevel then returns to level 1 and clears
        // level 3's flag, which is index 2 in the list.
        LevelList.SetNextLevel(ctx, LevelList.GetLevelFullList(ctx, db), categories, db);
        LevelList.SetNextLevel(ctx, LevelList.GetLevelFullList(ctx, db), categories, db);
        LevelList.SetZeroLevel(ctx, LevelList.GetLevelFullList(ctx, db), categories, db);
        assertEquals(1, LevelList.GetLevelCurrent(LevelList.GetLevelFullList(ctx, db)).getLevelID());
        assertEquals(0, LevelList.GetLevelFullList(ctx, db).get(2).getLevelIsCurrent());

        // the highest level has no next one and stays current
        for (int i = 0; i < 5; i++) {
            // From level 1, four advances reach level 5, and the fifth leaves it there.
            LevelList.SetNextLevel(ctx, LevelList.GetLevelFullList(ctx, db), categories, db);
        }
        assertEquals(5, LevelList.GetLevelCurrent(LevelList.GetLevelFullList(ctx, db)).getLevelID());
    }

    @Test
    public void deathResetsMoneyClicksScoreCountersAndPurchases() {
        // Player state is set to nonzero values so the death reset below can be seen to clear each
        // one.
        Utility.UpdateMoneyTotal(ctx, 900, db);
        Utility.UpdateClickTotal(ctx, 3, db);
        Utility.UpdateLevelScoreTotal(ctx, 70, db);
        CategoryInfo health = CategoryList.GetCategoryFullList(ctx, db).get(0);
        health.setCategoryClickFree(4);
        health.setCategoryClickLastDead(6);
        CategoryList.UpdateCategory(ctx, health, db);
        DoingInfo eyes = DoingList.GetDoingByID(139, doings());
        eyes.setDoingBuyCount(2);
        DoingList.UpdateDoing(ctx, eyes, db);

        Utility.SetDead(ctx, db);

        assertEquals(0, Utility.GetTotalMoneyScore(ctx, db));
        // Death sets the click total to 500, not 0, even though it was 3 before.
        assertEquals(500, Utility.GetClickTotal(ctx, db));
        assertEquals(0, Utility.GetTotalLevelScore(ctx, db));
        for (CategoryInfo category : CategoryList.GetCategoryFullList(ctx, db)) {
            assertEquals(0, category.getCategoryClickFree());
            assertEquals(0, category.getCategoryClickLastDead());
        }
        for (DoingInfo doing : doings()) {
            assertEquals(0, doing.getDoingBuyCount());
        }
        // Buy counts are reset, but item prices stay as seeded.
        assertEquals(-600, DoingList.GetDoingByID(139, doings()).getDoingMoney());
    }

    @Test
    public void personsCoverTheirLevelsAndRowsAreFoundByID() {
        PersonList persons = PersonList.GetPersonFullList(ctx, db);

        // Levels 9 and 10 fall to persons 1 and 2, so the boundary between them lies there. Level
        // 500 still finds person 9, while -1 finds no one.
        assertEquals(1, PersonList.GetPersonByLevel(9, persons).getPersonID());
        assertEquals(2, PersonList.GetPersonByLevel(10, persons).getPersonID());
        assertEquals(9, PersonList.GetPersonByLevel(500, persons).getPersonID());
        assertNull(PersonList.GetPersonByLevel(-1, persons));
        assertEquals(R.string.per_3, PersonList.GetPersonByID(3, persons).getPersonName());
        // Looking up an ID with no row returns null rather than throwing, for events, music and
        // images alike.
        assertNull(EventList.GetEventByID(9, EventList.GetEventFullList(ctx, db)));
        assertNull(MusicList.GetMusicByID(9, MusicList.GetMusicFullList(ctx, db)));

        ImageInfo image = new ImageInfo();
        image.setImageID(5);
        image.setImagePath(R.drawable.toast);
        // An image row can be inserted directly and then found by its ID.
        ImageList.InsertImage(image, db);
        assertEquals(R.drawable.toast, ImageList.GetImageByID(5, ImageList.GetImageFullList(ctx, db)).getImagePath());
        assertNull(ImageList.GetImageByID(6, ImageList.GetImageFullList(ctx, db)));
    }

    @Test
    public void aJobListsTheItemsItNeedsThatAreNotBought() {
        DoingList doings = doings();
        DoingInfo shoot = DoingList.GetDoingByID(201, doings);
        ItemCategoryList categories = ItemCategoryList.GetItemCategoryFullList(ctx, db);
        String buy = ctx.getString(R.string.nextlevel_buy);

        // The job's needed IDs come back in list order as items to buy, because neither item has
        // been bought yet.
        assertEquals(Arrays.asList(139, 153), ids(DoingList.GetDoingListForBuyForLeveleID(shoot, doings)));
        // The text is the nextlevel_buy heading, a line break, and then "name - price$" for each
        // unbought item, joined by ", ", with the stored -600 shown as 600.
        assertEquals(buy + "\neyes - 600$, dress - 1200$", DoingList.GetDoingListForBuyForJob(ctx, shoot, doings, categories));
        assertTrue(DoingList.NeedBuyForJob(shoot, doings));
        // Job 202 needs nothing that is unbought.
        assertFalse(DoingList.NeedBuyForJob(DoingList.GetDoingByID(202, doings), doings));

        // The buy count is changed only on the in-memory list; the helpers work on the list they
        // are given, so nothing needs saving.
        DoingList.GetDoingByID(139, doings).setDoingBuyCount(1);
        assertEquals(Arrays.asList(153), ids(DoingList.GetDoingListForBuyForLeveleID(shoot, doings)));
        assertEquals(buy + "\ndress - 1200$", DoingList.GetDoingListForBuyForJob(ctx, shoot, doings, categories));

        DoingList.GetDoingByID(153, doings).setDoingBuyCount(1);
        assertFalse(DoingList.NeedBuyForJob(shoot, doings));
        // With both items bought, only the heading is left.
        assertEquals(buy, DoingList.GetDoingListForBuyForJob(ctx, shoot, doings, categories));
    }

    @Test
    public void theNeededListMatchesWholeIDsOnly() {
        DoingInfo job = new DoingInfo();
        job.setDoingMinimumLevelID("139");
        assertTrue(job.IsContainDoingIDinMinimumLevel(139));
        // 13 is a prefix of 139 but not a whole ID in the list, so it does not match; 15 against
        // 153 below is the same case.
        assertFalse(job.IsContainDoingIDinMinimumLevel(13));

        job.setDoingMinimumLevelID("139;153");
        assertTrue(job.IsContainDoingIDinMinimumLevel(153));
        assertFalse(job.IsContainDoingIDinMinimumLevel(15));

        job.setDoingMinimumLevelID("");
        // An empty list and the "0" placeholder match nothing, not even 0.
        assertFalse(job.IsContainDoingIDinMinimumLevel(0));
        job.setDoingMinimumLevelID("0");
        assertFalse(job.IsContainDoingIDinMinimumLevel(0));
    }

    @Test
    public void singleValuesAreWrittenAndReadBack() {
        // Seeded starting values are 100 money and 0 clicks.
        assertEquals(100, Utility.GetTotalMoneyScore(ctx, db));
        assertEquals(0, Utility.GetClickTotal(ctx, db));

        Utility.UpdateMoneyTotal(ctx, 1234, db);
        Utility.UpdateLevelScoreTotal(ctx, 55, db);
        Utility.UpdateClickTotal(ctx, 77, db);
        // 5,000,000,000 is above the int maximum of 2,147,483,647, so the round trip shows the
        // last time is kept as a full long.
        Utility.UpdateLastTime(ctx, 5000000000L, db);
        Utility.UpdateNeedUpdateDB(ctx, 1, db);
        Utility.UpdateUserName(ctx, 42, db);
        Utility.UpdateUserCode(ctx, 4711, db);
        Utility.UpdateBuyDonat(ctx, 3, db);

        assertEquals(Arrays.asList(1234, 55, 77, 1, 42, 4711, 3), Arrays.asList(
                Utility.GetTotalMoneyScore(ctx, db), Utility.GetTotalLevelScore(ctx, db),
                Utility.GetClickTotal(ctx, db), Utility.GetNeedUpdateDB(ctx, db),
                Utility.GetUserName(ctx, db), Utility.GetUserCode(ctx, db), Utility.GetBuyDonat(ctx, db)));
        assertEquals(5000000000L, Utility.GetLastTime(ctx, db));
    }
}
