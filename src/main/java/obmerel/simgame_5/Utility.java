/*
 * Seeds and refreshes the game's database through DataBaseAdapter, and reads or writes single
 * stored values such as money, score, clicks and time. FillDB is the entry point: it checks
 * whether the category table is empty and whether an update flag is set, then calls the Insert and
 * Update helpers. The helpers either build info objects from hardcoded values or parse
 * tab-separated lines from raw resources, and pass them to the static insert and update methods of
 * the matching list classes. Each raw-file parser reads the whole resource into memory first, then
 * splits every line on tabs. Numeric columns are read with Double.parseDouble and cast to int, and
 * file or key names are turned into resource IDs with getIdentifier. The getters walk a cursor and
 * return the UtilityValue column of the last row, or 0 when the cursor has no rows.
 */
package obmerel.simgame_5;

import android.content.Context;
import android.database.Cursor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Utility {
	/**
	 * Three situations are handled. On an empty database (no categories, flag 0), music, persons,
	 * events, categories, item categories, doings and levels are all inserted. When the flag is
	 * positive and categories exist, existing rows are updated, music, image, person and event
	 * rows are deleted, the flag is cleared, and music, persons and events are inserted again.
	 * When categories exist and the flag is 0, nothing is written.
	 */
	public static void FillDB(Context ctx, DataBaseAdapter db)
	{
		// The number of category rows is the fresh-install test: a count of 0 means the seed data
		// has never been written.
		int needInsertNew = CategoryList.GetCategoryFullList(ctx,db).size();
		// A positive value here, stored by UpdateNeedUpdateDB, asks for the upgrade path.
		int needUpdate = GetNeedUpdateDB(ctx,db);
		if (needUpdate > 0) {
			UpdateCategory(ctx,db);
			UpdateItemCategory(ctx,db);
			UpdateDoings(ctx,db);
			UpdateLevel(ctx, db);
			// These four tables are emptied so that the reinsertion below rebuilds music, persons
			// and events from the current resources instead of adding rows next to the old ones.
			db.DeleteMusicAll();
			db.DeleteAllImage();
			db.DeleteAllPerson();
			db.DeleteAllEvent();
			// Clearing the flag right after the updates keeps the next start from running the
			// upgrade block again.
			UpdateNeedUpdateDB(ctx, 0, db);
		}
		// This runs on a fresh install or whenever the flag was nonzero. A negative flag skips the
		// update and delete block above but still reaches these inserts.
		if ((needInsertNew <= 0) || (needUpdate != 0)) {
			InsertMusic(ctx,db);
			InsertPerson(ctx,db);
			InsertEvent(ctx,db);
			// Categories, item categories, doings and levels are inserted only when the category
			// table was empty; on the upgrade path they were already updated above.
			if (needInsertNew <= 0) {
				InsertCategory(ctx,db);
				InsertItemCategory(ctx,db);
				InsertDoings(ctx,db);
				InsertLevel(ctx, db);
			}
		}
	}

	/**
	 * Only the ID and name resource are set on each object, so UpdateCategoryShort is given new
	 * name data keyed by the same IDs 1 to 5 that InsertCategory creates.
	 */
	private static void UpdateCategory(Context ctx, DataBaseAdapter db)
	{
		CategoryInfo cat;

		cat = new CategoryInfo();
		cat.setCategoryID(1);
		cat.setCategoryName(R.string.category_1);
		CategoryList.UpdateCategoryShort(ctx,cat,db);

		cat = new CategoryInfo();
		cat.setCategoryID(2);
		cat.setCategoryName(R.string.category_2);
		CategoryList.UpdateCategoryShort(ctx,cat,db);

		cat = new CategoryInfo();
		cat.setCategoryID(3);
		cat.setCategoryName(R.string.category_3);
		CategoryList.UpdateCategoryShort(ctx,cat,db);

		cat = new CategoryInfo();
		cat.setCategoryID(4);
		cat.setCategoryName(R.string.category_4);
		CategoryList.UpdateCategoryShort(ctx,cat,db);

		cat = new CategoryInfo();
		cat.setCategoryID(5);
		cat.setCategoryName(R.string.category_5);
		CategoryList.UpdateCategoryShort(ctx,cat,db);
	}
	/**
	 * Creates the five base categories with IDs 1 to 5 and image IDs 1 to 5. Categories 1 to 3
	 * start with value 80 and categories 4 and 5 start with 0.
	 */
	private static void InsertCategory(Context ctx, DataBaseAdapter db)
	{
		CategoryInfo cat;

		cat = new CategoryInfo();
		cat.setCategoryID(1);
		cat.setCategoryName(R.string.category_1);
        cat.setCategoryImageID(1);
        cat.setCategoryValue(80);
		CategoryList.InsertCategory(ctx, cat,db);

		cat = new CategoryInfo();
		cat.setCategoryID(2);
		cat.setCategoryName(R.string.category_2);
        cat.setCategoryImageID(2);
        cat.setCategoryValue(80);
		CategoryList.InsertCategory(ctx, cat,db);

		cat = new CategoryInfo();
		cat.setCategoryID(3);
		cat.setCategoryName(R.string.category_3);
        cat.setCategoryImageID(3);
        cat.setCategoryValue(80);
		CategoryList.InsertCategory(ctx, cat,db);

		cat = new CategoryInfo();
		cat.setCategoryID(4);
		cat.setCategoryName(R.string.category_4);
        cat.setCategoryImageID(4);
        cat.setCategoryValue(0);
		CategoryList.InsertCategory(ctx, cat,db);

		cat = new CategoryInfo();
		cat.setCategoryID(5);
		cat.setCategoryName(R.string.category_5);
        cat.setCategoryImageID(5);
        cat.setCategoryValue(0);
		CategoryList.InsertCategory(ctx, cat,db);
	}
	/**
	 * Creates thirteen item categories with IDs 1 to 13, each of type 1 or 2 and with an order
	 * value. Every type 1 entry (1 to 4 and 13) and the type 2 entry 12 also get a preselected
	 * doing ID (117, 137, 141, 145, 169, 166). These IDs are matched against DoingID values loaded
	 * from the doing resource and are not checked here.
	 */
	private static void InsertItemCategory(Context ctx, DataBaseAdapter db)
	{
		ItemCategoryInfo cat;

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(1);
		cat.setItemCategoryName(R.string.item_category_1);
		cat.setItemCategoryImage(R.drawable.b_7);
		cat.setItemCategoryOrder(80);
        cat.setItemCategoryType(1);
        cat.setItemCategoryDoingIDSelected(117);
		ItemCategoryList.InsertItemCategory(ctx,cat,db);

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(2);
		cat.setItemCategoryName(R.string.item_category_2);
		cat.setItemCategoryImage(R.drawable.b_6);
		cat.setItemCategoryOrder(10);
        cat.setItemCategoryType(1);
        cat.setItemCategoryDoingIDSelected(137);
		ItemCategoryList.InsertItemCategory(ctx,cat,db);

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(3);
		cat.setItemCategoryName(R.string.item_category_3);
		cat.setItemCategoryImage(R.drawable.b_9);
		cat.setItemCategoryOrder(12);
        cat.setItemCategoryType(1);
        cat.setItemCategoryDoingIDSelected(141);
		ItemCategoryList.InsertItemCategory(ctx,cat,db);

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(4);
		cat.setItemCategoryName(R.string.item_category_4);
        cat.setItemCategoryType(1);
        cat.setItemCategoryImage(R.drawable.b_10);
        cat.setItemCategoryOrder(14);
        cat.setItemCategoryDoingIDSelected(145);
		ItemCategoryList.InsertItemCategory(ctx,cat,db);

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(5);
		cat.setItemCategoryName(R.string.item_category_5);
        cat.setItemCategoryType(2);
        cat.setItemCategoryImage(R.drawable.b_1);
        cat.setItemCategoryOrder(50);
        ItemCategoryList.InsertItemCategory(ctx,cat,db);

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(6);
		cat.setItemCategoryName(R.string.item_category_6);
        cat.setItemCategoryType(2);
        cat.setItemCategoryImage(R.drawable.b_11);
        cat.setItemCategoryOrder(40);
		ItemCategoryList.InsertItemCategory(ctx,cat,db);

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(7);
		cat.setItemCategoryName(R.string.item_category_7);
        cat.setItemCategoryType(2);
        cat.setItemCategoryImage(R.drawable.b_2);
        cat.setItemCategoryOrder(18);
		ItemCategoryList.InsertItemCategory(ctx,cat,db);

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(8);
		cat.setItemCategoryName(R.string.item_category_8);
		cat.setItemCategoryType(2);
        cat.setItemCategoryImage(R.drawable.b_4);
        cat.setItemCategoryOrder(20);
		ItemCategoryList.InsertItemCategory(ctx,cat,db);

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(9);
		cat.setItemCategoryName(R.string.item_category_9);
        cat.setItemCategoryType(2);
        cat.setItemCategoryImage(R.drawable.b_3);
        cat.setItemCategoryOrder(30);
		ItemCategoryList.InsertItemCategory(ctx,cat,db);

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(10);
		cat.setItemCategoryName(R.string.item_category_10);
        cat.setItemCategoryType(2);
        cat.setItemCategoryImage(R.drawable.b_5);
        cat.setItemCategoryOrder(60);
		ItemCategoryList.InsertItemCategory(ctx,cat,db);

		cat = new ItemCategoryInfo();
		cat.setItemCategoryID(11);
		cat.setItemCategoryName(R.string.item_category_11);
        cat.setItemCategoryType(2);
        cat.setItemCategoryImage(R.drawable.b_8);
        cat.setItemCategoryOrder(70);
		ItemCategoryList.InsertItemCategory(ctx,cat,db);

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(12);
        cat.setItemCategoryName(R.string.item_category_12);
        cat.setItemCategoryImage(R.drawable.b_13);
        cat.setItemCategoryType(2);
        cat.setItemCategoryOrder(4);
        cat.setItemCategoryDoingIDSelected(166);
        ItemCategoryList.InsertItemCategory(ctx,cat,db);

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(13);
        cat.setItemCategoryName(R.string.item_category_13);
        cat.setItemCategoryImage(R.drawable.b_12);
        cat.setItemCategoryType(1);
        cat.setItemCategoryOrder(6);
        cat.setItemCategoryDoingIDSelected(169);
        ItemCategoryList.InsertItemCategory(ctx,cat,db);
	}
    /**
     * The current item categories are loaded once, before any change, so the existence checks for
     * 12 and 13 see the state from before this method ran. IDs 2, 3, 4 and 6 are left alone. After
     * an upgrade, categories 1 and 11 get images b_6 and b_7, while a fresh install gives them b_7
     * and b_8.
     */
    private static void UpdateItemCategory(Context ctx, DataBaseAdapter db)
    {
        ItemCategoryInfo cat;
        ItemCategoryList _list = ItemCategoryList.GetItemCategoryFullList(ctx, db);

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(1);
        cat.setItemCategoryName(R.string.item_category_1);
        cat.setItemCategoryImage(R.drawable.b_6);
        ItemCategoryList.UpdateItemCategoryShort(ctx,cat,db);

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(5);
        cat.setItemCategoryName(R.string.item_category_5);
        cat.setItemCategoryImage(R.drawable.b_1);
        ItemCategoryList.UpdateItemCategoryShort(ctx,cat,db);

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(7);
        cat.setItemCategoryName(R.string.item_category_7);
        cat.setItemCategoryImage(R.drawable.b_2);
        ItemCategoryList.UpdateItemCategoryShort(ctx,cat,db);

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(8);
        cat.setItemCategoryName(R.string.item_category_8);
        cat.setItemCategoryImage(R.drawable.b_4);
        ItemCategoryList.UpdateItemCategoryShort(ctx,cat,db);

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(9);
        cat.setItemCategoryName(R.string.item_category_9);
        cat.setItemCategoryImage(R.drawable.b_3);
        ItemCategoryList.UpdateItemCategoryShort(ctx,cat,db);

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(10);
        cat.setItemCategoryName(R.string.item_category_10);
        cat.setItemCategoryImage(R.drawable.b_5);
        ItemCategoryList.UpdateItemCategoryShort(ctx,cat,db);

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(11);
        cat.setItemCategoryName(R.string.item_category_11);
        cat.setItemCategoryImage(R.drawable.b_7);
        ItemCategoryList.UpdateItemCategoryShort(ctx,cat,db);

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(12);
        cat.setItemCategoryName(R.string.item_category_12);
        cat.setItemCategoryImage(R.drawable.b_13);
        cat.setItemCategoryType(2);
        cat.setItemCategoryOrder(4);
        // ID 12 is updated in place if it exists and inserted otherwise. The selected doing 166 is
        // set only on the insert path, matching the fresh-install value.
        if (ItemCategoryList.GetItemCategoryByID(12,_list) != null)
        {
            ItemCategoryList.UpdateItemCategoryShort(ctx,cat,db);
        }
        else {
            cat.setItemCategoryDoingIDSelected(166);
            ItemCategoryList.InsertItemCategory(ctx, cat, db);
        }

        cat = new ItemCategoryInfo();
        cat.setItemCategoryID(13);
        cat.setItemCategoryName(R.string.item_category_13);
        cat.setItemCategoryImage(R.drawable.b_12);
        cat.setItemCategoryType(1);
        cat.setItemCategoryOrder(6);
        // The same upsert as for ID 12, here with the fresh-install selected doing 169 on insert.
        if (ItemCategoryList.GetItemCategoryByID(13,_list) != null) {
            ItemCategoryList.UpdateItemCategoryShort(ctx, cat, db);
        }
        else{
            cat.setItemCategoryDoingIDSelected(169);
            ItemCategoryList.InsertItemCategory(ctx, cat, db);
        }
    }
	/**
	 * The loop runs for i = 1 to 9, giving nine persons. For example, i = 1 gives level 0 and
	 * image 104, and i = 9 gives level 80 and image 112. The name is the string resource
	 * "per_<i>"; getIdentifier returns 0 when no such resource exists, and that 0 is stored
	 * unchanged.
	 */
	private static void InsertPerson(Context ctx, DataBaseAdapter db)
	{
		PersonInfo pobj;

		for (int i = 1; i < 10; i++) {
			pobj = new PersonInfo();
			pobj.setPersonID(i);
			pobj.setPersonLevelID( (i - 1) * 10);
			pobj.setPersonImageID(i + 103);
			String strPerson = "per_" + String.valueOf(i);
			int resStr = ctx.getResources().getIdentifier(strPerson,"string",ctx.getPackageName());
			pobj.setPersonName(resStr);
			PersonList.InsertPerson(ctx,pobj,db);
		}
	}
	/**
	 * Each music line holds a numeric ID and a file name separated by a tab. The name without its
	 * last four characters becomes a raw resource name, so "track.ogg" is looked up as "track",
	 * and the resulting resource ID is stored as the music path.
	 */
	public static void InsertMusic(Context ctx, DataBaseAdapter db)
	{
		InputStream is = ctx.getResources().openRawResource(R.raw.music);
		InputStreamReader inputreader = new InputStreamReader(is);
		BufferedReader buffreader = new BufferedReader(inputreader);

		String str;
		String[] strArr;
		int resStr;
		int musID;
		MusicInfo mus;
		ArrayList<String> _listStr = new ArrayList<String>();
		// All lines are collected before parsing. If an IOException occurs, it is swallowed and
		// the lines read so far are still processed.
		try {
			while ((str = buffreader.readLine()) != null) {
				_listStr.add(str);
			}
			buffreader.close();
		} catch (IOException e) {
		}
        for (String s:_listStr) {
            // Lines of three characters or fewer, such as blank or trailing lines, are skipped. A
            // longer line without a second column throws ArrayIndexOutOfBoundsException.
            if (s.length() > 3) {
                strArr = s.split("\t");
                mus = new MusicInfo();
                // Parsing as double and then truncating accepts IDs written either as "3" or as
                // "3.0".
                musID = (int) Double.parseDouble(strArr[0]);
                mus.setMusicID(musID);
                resStr = ctx.getResources().getIdentifier(strArr[1].substring(0, strArr[1].length() - 4),
                        "raw",
                        ctx.getPackageName());
                mus.setMusicPath(resStr);
                MusicList.InsertMusic(ctx, mus, db);
            }
        }
	}

	/**
	 * Each event line needs at least seven tab-separated columns: ID, chance, music ID, three
	 * category values and money. Lines of ten characters or fewer are skipped.
	 */
	public static void InsertEvent(Context ctx, DataBaseAdapter db)
	{
		InputStream is = ctx.getResources().openRawResource(R.raw.event);
		InputStreamReader inputreader = new InputStreamReader(is);
		BufferedReader buffreader = new BufferedReader(inputreader);
        ArrayList<String> _listStr = new ArrayList<String>();
		String str;
		String[] strArr;
        int eveID;
		int resStr;
		String strEvent;
		EventInfo eve;
        try {
            while ((str = buffreader.readLine()) != null) {
                _listStr.add(str);
            }
            buffreader.close();
        } catch (IOException e) {
        }
		for (String s:_listStr) {
            if (s.length() > 10) {
                strArr = s.split("\t");
                eve = new EventInfo();
                eveID = (int) Double.parseDouble(strArr[0]);
                eve.set_eventID(eveID);
                // The event's name is the string resource "event_<id>", so ID 12 looks up
                // "event_12"; a missing resource stores 0.
                strEvent = "event_" + String.valueOf(eveID);
                resStr = ctx.getResources().getIdentifier(strEvent, "string",ctx.getPackageName());
                eve.set_eventName(resStr);
                eve.set_eventChance((int) Double.parseDouble(strArr[1]));
                eve.set_eventMusicID((int) Double.parseDouble(strArr[2]));
                eve.set_eventCategory1((int) Double.parseDouble(strArr[3]));
                eve.set_eventCategory2((int) Double.parseDouble(strArr[4]));
                eve.set_eventCategory3((int) Double.parseDouble(strArr[5]));
                eve.set_eventMoney((int) Double.parseDouble(strArr[6]));
                EventList.InsertEvent(ctx, eve, db);
            }
		}
	}

    /**
     * Reads the same level file as InsertLevel but passes only the ID, name and image to
     * UpdateLevelShort. The next-score column is not read and the current-level marker is not set
     * here, so a player's current level is not touched through this object.
     */
    public static void UpdateLevel(Context ctx, DataBaseAdapter db)
    {
        InputStream is = ctx.getResources().openRawResource(R.raw.level);
        InputStreamReader inputreader = new InputStreamReader(is);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String str;
        String[] strArr;

        LevelInfo lev;
        String imgName;
        int resImg;

        ArrayList<String> _listStr = new ArrayList<String>();
        try {
            while ((str = buffreader.readLine()) != null) {
                _listStr.add(str);
            }
            buffreader.close();
        } catch (IOException e) {
        }

        for (String s:_listStr) {
            if (s.length() > 2) {
                strArr = s.split("\t");
                lev = new LevelInfo();
                lev.setLevelID((int) Double.parseDouble(strArr[0]));
                // The level name is the ID as text after truncation, so a first column of "7.0"
                // gives the name "7".
                lev.setLevelName(String.valueOf((int) Double.parseDouble(strArr[0])));
                // The image column loses its last four characters before the drawable lookup, so
                // "lvl_3.png" becomes "lvl_3".
                imgName = strArr[2].substring(0, strArr[2].length() - 4);
                resImg = ctx.getResources().getIdentifier(imgName,
                        "drawable",
                        ctx.getPackageName());
                lev.setLevelImagePath(resImg);
                LevelList.UpdateLevelShort(ctx,lev,db);
            }
        }
    }

	/**
	 * Builds each level from columns 0 to 2 (ID, score needed for the next level, image file) and
	 * inserts it.
	 */
	public static void InsertLevel(Context ctx, DataBaseAdapter db) {
		InputStream is = ctx.getResources().openRawResource(R.raw.level);
		InputStreamReader inputreader = new InputStreamReader(is);
		BufferedReader buffreader = new BufferedReader(inputreader);

		String str;
		String[] strArr;

		LevelInfo lev;
		String imgName;
		int resImg;

        ArrayList<String> _listStr = new ArrayList<String>();
        try {
            while ((str = buffreader.readLine()) != null) {
                _listStr.add(str);
            }
            buffreader.close();
        } catch (IOException e) {
        }

		for (String s:_listStr) {
			if (s.length() > 2) {
				strArr = s.split("\t");
				lev = new LevelInfo();
				lev.setLevelID((int) Double.parseDouble(strArr[0]));
				lev.setLevelName(String.valueOf((int) Double.parseDouble(strArr[0])));
				lev.setLevelNextScore((int) Double.parseDouble(strArr[1]));
				imgName = strArr[2].substring(0, strArr[2].length() - 4);
				resImg = ctx.getResources().getIdentifier(imgName, "drawable",ctx.getPackageName());
				lev.setLevelImagePath(resImg);
                // Only level 1 starts as the current level; every other level is inserted with the
                // marker 0.
                if (lev.getLevelID() == 1)
                    lev.setLevelIsCurrent(1);
                else
                    lev.setLevelIsCurrent(0);
				LevelList.InsertLevel(ctx, lev, db);
			}
		}
	}

	/**
	 * Each doing line must have at least 18 tab-separated columns, because index 17 is read.
	 * Columns 14 and 15 are not used. Lines of ten characters or fewer are skipped.
	 */
	public static void InsertDoings(Context ctx, DataBaseAdapter db) {
		InputStream is = ctx.getResources().openRawResource(R.raw.doing);
		InputStreamReader inputreader = new InputStreamReader(is);
		BufferedReader buffreader = new BufferedReader(inputreader);

		String str;
		String[] strArr;
		int catID;
		DoingInfo doi;
		String strDoing;
		int resStr;
		String imgName;
		int resImg;

        ArrayList<String> _listStr = new ArrayList<String>();
        try {
            while ((str = buffreader.readLine()) != null) {
                _listStr.add(str);
            }
            buffreader.close();
        } catch (IOException e) {
        }

		for (String s:_listStr) {
			if (s.length() > 10) {
				strArr = s.split("\t");
				doi = new DoingInfo();
				catID = (int) Double.parseDouble(strArr[0]);
				doi.setDoingCategoryID(catID);
				doi.setDoingID((int)Double.parseDouble(strArr[1]));
				// The name key combines the category column with column 2, so category 3 and
				// column 2 value 12 give "doing3_12".
				strDoing = "doing" + String.valueOf(catID)+ "_" + String.valueOf((int) Double.parseDouble(strArr[2]));
				resStr = ctx.getResources().getIdentifier(strDoing, "string",ctx.getPackageName());
				doi.setDoingName(resStr);
				imgName = strArr[3].substring(0, strArr[3].length() - 4);
				resImg = ctx.getResources().getIdentifier(imgName,
						"drawable",
						ctx.getPackageName());
				doi.setDoingImageID(resImg);
                // The minimum level column is passed on as raw text, without the double-to-int
                // conversion used for the other numeric columns.
                doi.setDoingMinimumLevelID(strArr[4]);
                doi.setDoingCategory1((int) Double.parseDouble(strArr[5]));
                doi.setDoingCategory2((int) Double.parseDouble(strArr[6]));
                doi.setDoingCategory3((int) Double.parseDouble(strArr[7]));
                doi.setDoingMoney((int) Double.parseDouble(strArr[8]));
                doi.setDoingMoneyMulty((int) Double.parseDouble(strArr[9]));
				doi.setDoingLevelScore( (int) Double.parseDouble(strArr[10]));
                doi.setDoingMusicID((int) Double.parseDouble(strArr[11]));
                doi.setDoingEventID((int) Double.parseDouble(strArr[12]));
                doi.setDoingBuyIsSingle((int)Double.parseDouble(strArr[13]));
                doi.setDoingItemCategoryID((int)Double.parseDouble(strArr[16]));
				doi.setDoingBuyCount((int)Double.parseDouble(strArr[17]));
                // Every doing loaded from the file is marked active.
                doi.setDoingIsActive(1);
				DoingList.InsertDoing(ctx, doi,db);
			}
		}
	}

    /**
     * The parsing is a copy of InsertDoings, so any change to the column layout of the doing
     * resource must be made in both methods. The existing doings are loaded once before the loop
     * and are used only to choose between update and insert for each parsed ID.
     */
    public static void UpdateDoings(Context ctx, DataBaseAdapter db) {
        DoingList _list = DoingList.GetDoingFullList(ctx,db,true);
        InputStream is = ctx.getResources().openRawResource(R.raw.doing);
        InputStreamReader inputreader = new InputStreamReader(is);
        BufferedReader buffreader = new BufferedReader(inputreader);

        String str;
        String[] strArr;
        int catID;
        DoingInfo doi;
        String strDoing;
        int resStr;
        String imgName;
        int resImg;

        ArrayList<String> _listStr = new ArrayList<String>();
        try {
            while ((str = buffreader.readLine()) != null) {
                _listStr.add(str);
            }
            buffreader.close();
        } catch (IOException e) {
        }

        for (String s:_listStr) {
            if (s.length() > 10) {
                strArr = s.split("\t");
                doi = new DoingInfo();
                catID = (int) Double.parseDouble(strArr[0]);
                doi.setDoingCategoryID(catID);
                doi.setDoingID((int)Double.parseDouble(strArr[1]));
                strDoing = "doing" + String.valueOf(catID)+ "_" + String.valueOf((int) Double.parseDouble(strArr[2]));
                resStr = ctx.getResources().getIdentifier(strDoing, "string",ctx.getPackageName());
                doi.setDoingName(resStr);
                imgName = strArr[3].substring(0, strArr[3].length() - 4);
                resImg = ctx.getResources().getIdentifier(imgName,
                        "drawable",
                        ctx.getPackageName());
                doi.setDoingImageID(resImg);
                doi.setDoingMinimumLevelID(strArr[4]);
                doi.setDoingCategory1((int) Double.parseDouble(strArr[5]));
                doi.setDoingCategory2((int) Double.parseDouble(strArr[6]));
                doi.setDoingCategory3((int) Double.parseDouble(strArr[7]));
                doi.setDoingMoney((int) Double.parseDouble(strArr[8]));
                doi.setDoingMoneyMulty((int) Double.parseDouble(strArr[9]));
                doi.setDoingLevelScore( (int) Double.parseDouble(strArr[10]));
                doi.setDoingMusicID((int) Double.parseDouble(strArr[11]));
                doi.setDoingEventID((int) Double.parseDouble(strArr[12]));
                doi.setDoingBuyIsSingle((int)Double.parseDouble(strArr[13]));
                doi.setDoingItemCategoryID((int)Double.parseDouble(strArr[16]));
                doi.setDoingBuyCount((int)Double.parseDouble(strArr[17]));
                doi.setDoingIsActive(1);
                // An existing doing gets a short update of its stat, price, level, event, music,
                // name and item category fields. Buy count, single-purchase flag, category ID and
                // active flag are not passed, so they keep their stored values. An ID not yet in
                // the database is inserted with all parsed fields.
                if (DoingList.GetDoingByID(doi.getDoingID(),_list)!=null) {
                    DoingList.UpdateDoingShort(ctx,
                            doi.getDoingID(),
                            doi.getDoingCategory1(),
                            doi.getDoingCategory2(),
                            doi.getDoingCategory3(),
                            doi.getDoingImageID(),
                            doi.getDoingMinimumLevelID(),
                            doi.getDoingMoney(),
                            doi.getDoingMoneyMulty(),
                            doi.getDoingLevelScore(),
                            doi.getDoingEventID(),
                            doi.getDoingMusicID(),
                            doi.getDoingName(),
                            doi.getDoingItemCategoryID(),
                            db);
                }
                else
                    DoingList.InsertDoing(ctx, doi,db);
            }
        }
    }

	/* Utility */
	public static int GetTotalMoneyScore(Context ctx, DataBaseAdapter db) {
		// The loop visits every row and keeps overwriting the result, so the value of the last row
		// is returned. With no rows, 0 is returned.
		int retValue = 0;
		Cursor c = db.GetMoneyTotal();
		if (c.moveToFirst()) {
			do {
				retValue = c.getInt(c.getColumnIndex("UtilityValue"));
			} while (c.moveToNext());
		}
		c.close();
		return retValue;
	}
	public static int GetTotalLevelScore(Context ctx, DataBaseAdapter db) {
		int retValue = 0;
		Cursor c = db.GetLevelScoreTotal();
		if (c.moveToFirst()) {
			do {
				retValue = c.getInt(c.getColumnIndex("UtilityValue"));
			} while (c.moveToNext());
		}
		c.close();
		return retValue;
	}
	public static void UpdateMoneyTotal(Context ctx, int moneyValue, DataBaseAdapter db) {
		db.UpdateMoneyTotal(moneyValue);
	}
	public static void UpdateLevelScoreTotal(Context ctx, int scoreValue, DataBaseAdapter db) {
		db.UpdateLevelScoreTotal(scoreValue);
	}

	public static void UpdateClickTotal(Context ctx, int clickTotal, DataBaseAdapter db) {
		db.UpdateClickTotal(clickTotal);
	}
	public static int GetClickTotal(Context ctx, DataBaseAdapter db) {
		int retValue = 0;
		Cursor c = db.GetClickTotal();
		if (c.moveToFirst()) {
			do {
				retValue = c.getInt( c.getColumnIndex("UtilityValue"));
			} while (c.moveToNext());
		}
		c.close();
		return retValue;
	}
    /**
     * Resets a run: money becomes 0, the click total becomes 500 and the level score becomes 0.
     * Then every category's click-last-dead and free-click counters are set to 0, and every
     * doing's buy count is set to 0. Each category and doing is saved with its own full update
     * call.
     */
    public static void SetDead(Context ctx, DataBaseAdapter db)
    {
        UpdateMoneyTotal(ctx,0,db);
        UpdateClickTotal(ctx,500,db);
        UpdateLevelScoreTotal(ctx,0,db);
        CategoryList _categoryList = CategoryList.GetCategoryFullList(ctx,db);
        for (CategoryInfo obj: _categoryList)
        {
            obj.setCategoryClickLastDead(0);
            obj.setCategoryClickFree(0);
            CategoryList.UpdateCategory(ctx,obj,db);
        }

        DoingList _listD = DoingList.GetDoingFullList(ctx,db,false);
        for(DoingInfo obj: _listD)
        {
            obj.setDoingBuyCount(0);
            DoingList.UpdateDoing(ctx,obj,db);
        }
    }

	/**
	 * Read with getLong because the stored time can exceed the int range. 0 is returned when no
	 * row exists.
	 */
	public static long GetLastTime(Context ctx, DataBaseAdapter db) {
		long retValue = 0;
		Cursor c = db.GetLastTime();
		if (c.moveToFirst()) {
			do {
				retValue = c.getLong( c.getColumnIndex("UtilityValue"));
			} while (c.moveToNext());
		}
		c.close();
		return retValue;
	}
		public static void UpdateLastTime(Context ctx, long LastTime, DataBaseAdapter db) {
		db.UpdateLastTime(LastTime);
	}

	/**
	 * Returns the flag that FillDB tests; a positive value starts the upgrade path on the next
	 * FillDB call.
	 */
	public static int GetNeedUpdateDB(Context ctx, DataBaseAdapter db) {
		int retValue = 0;
		Cursor c = db.GetNeedUpdateDB();
		if (c.moveToFirst()) {
			do {
				retValue = c.getInt( c.getColumnIndex("UtilityValue"));
			} while (c.moveToNext());
		}
		c.close();
		return retValue;
	}
	public static void UpdateNeedUpdateDB(Context ctx, int value, DataBaseAdapter db) {
		db.UpdateNeedUpdateDB(value);
	}

    /**
     * Uses the same pattern as the other getters. The stored value is read as an int, and 0 is
     * returned when no row exists.
     */
    public static int GetUserName(Context ctx, DataBaseAdapter db) {
        int retValue = 0;
        Cursor c = db.GetUserName();
        if (c.moveToFirst()) {
            do {
                retValue = c.getInt( c.getColumnIndex("UtilityValue"));
            } while (c.moveToNext());
        }
        c.close();
        return retValue;
    }

    public static void UpdateUserName(Context ctx, int value, DataBaseAdapter db) {
        db.UpdateUserName(value);
    }

    public static int GetUserCode(Context ctx, DataBaseAdapter db) {
        int retValue = 0;
        Cursor c = db.GetUserCode();
        if (c.moveToFirst()) {
            do {
                retValue = c.getInt( c.getColumnIndex("UtilityValue"));
            } while (c.moveToNext());
        }
        c.close();
        return retValue;
    }

    public static void UpdateUserCode(Context ctx, int value, DataBaseAdapter db) {
        db.UpdateUserCode(value);
    }

    public static int GetBuyDonat(Context ctx, DataBaseAdapter db) {
        int retValue = 0;
        Cursor c = db.GetBuyDonat();
        if (c.moveToFirst()) {
            do {
                retValue = c.getInt( c.getColumnIndex("UtilityValue"));
            } while (c.moveToNext());
        }
        c.close();
        return retValue;
    }

    public static void UpdateBuyDonat(Context ctx, int value, DataBaseAdapter db) {
        db.UpdateBuyDonat(value);
    }
}
