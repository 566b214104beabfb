/*
 * Wraps one on-device SQLite database for the game, made of eight data tables (images, music,
 * categories, item categories, levels, Doing rows, persons, events) and a name/value Utility
 * table. A caller builds the adapter with a Context and calls Open or OpenRead to set the shared
 * db handle. It then uses the Insert, Update, Delete and Get methods and finishes with Close.
 * Opening goes through the nested helper, which creates the tables and seeds the Utility rows the
 * first time; when the version rises it only raises the NeedUpdateDB flag. Writes report success
 * as a new row ID or a changed-row count, and reads return Cursors that the adapter never closes,
 * so the caller owns them.
 */
package obmerel.simgame_5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Every method after the constructor goes through the db field, so Open or OpenRead must run
 * first; until then db is null and any call on it throws NullPointerException.
 */
public class DataBaseAdapter {

	/**
	 * Column names are public so code outside the class can find Cursor columns by name; each must
	 * match the spelling in its CREATE statement exactly, or the insert, update or query that uses
	 * it fails.
	 */
	public static final String KEY_ImagePath = "ImagePath";
	public static final String KEY_ImageID = "ImageID";

	public static final String KEY_MusicPath = "MusicPath";
	public static final String KEY_MusicID = "MusicID";

	public static final String KEY_CategoryName = "CategoryName";
	public static final String KEY_CategoryDescription = "CategoryDescription";
	public static final String KEY_CategoryID = "CategoryID";
	public static final String KEY_CategoryValue = "CategoryValue";
	public static final String KEY_CategoryClickFree = "CategoryClickFree";
	public static final String KEY_CategoryClickLastDead = "CategoryClickLastDead";
	public static final String KEY_CategoryImageID = "CategoryImageID";

	public static final String KEY_ItemCategoryName = "ItemCategoryName";
	public static final String KEY_ItemCategoryImage = "ItemCategoryImage";
	public static final String KEY_ItemCategoryID = "ItemCategoryID";
	public static final String KEY_ItemCategoryDoingIDSelected = "ItemCategoryDoingIDSelected";
	public static final String KEY_ItemCategoryOrder = "ItemCategoryOrder";
	public static final String KEY_ItemCategoryType = "ItemCategoryType";

	public static final String KEY_LevelImagePath = "LevelImagePath";
	public static final String KEY_LevelName = "LevelName";
	public static final String KEY_LevelID = "LevelID";
	public static final String KEY_LevelIsCurrent = "LevelIsCurrent";
	public static final String KEY_LevelNextScore = "LevelNextScore";

	public static final String KEY_DoingID = "DoingID";
	public static final String KEY_DoingName = "DoingName";
	public static final String KEY_DoingDescription = "DoingDescription";
	public static final String KEY_DoingIsActive = "DoingIsActive";
	public static final String KEY_DoingLevelScore = "DoingLevelScore";
	public static final String KEY_DoingCategory1 = "DoingCategory1";
	public static final String KEY_DoingCategory2 = "DoingCategory2";
	public static final String KEY_DoingCategory3 = "DoingCategory3";
	public static final String KEY_DoingImageID = "DoingImageID";
	public static final String KEY_DoingMoney = "DoingMoney";
	public static final String KEY_DoingMoneyMulty = "DoingMoneyMulty";
	public static final String KEY_DoingCategoryID = "DoingCategoryID";
	public static final String KEY_DoingEventID = "DoingEventID";
	public static final String KEY_DoingBuyCount = "DoingBuyCount";
	public static final String KEY_DoingMusicID = "DoingMusicID";
	public static final String KEY_DoingBuyIsSingle = "DoingBuyIsSingle";
	public static final String KEY_DoingItemCategoryID = "DoingItemCategoryID";
	public static final String KEY_DoingMinimumLevelID = "DoingMinimumLevelID";

	public static final String KEY_PersonName = "PersonName";
	public static final String KEY_PersonID = "PersonID";
	public static final String KEY_PersonLevelID = "PersonLevelID";
	public static final String KEY_PersonImageID = "PersonImageID";

	public static final String KEY_EventAdvice = "EventAdvice";
	public static final String KEY_EventName = "EventName";
	public static final String KEY_EventID = "EventID";
	public static final String KEY_EventCategory1 = "EventCategory1";
	public static final String KEY_EventCategory2 = "EventCategory2";
	public static final String KEY_EventCategory3 = "EventCategory3";
	public static final String KEY_EventMoney = "EventMoney";
	public static final String KEY_EventMusicID = "EventMusicID";
	public static final String KEY_EventChance = "EventChance";

	public static final String KEY_UtilityName = "UtilityName";
	public static final String KEY_UtilityValue = "UtilityValue";

	/**
	 * Inserts, updates, deletes and queries reach tables only through these names, so each must
	 * equal the name used in the matching CREATE statement.
	 */
	private static final String DATABASE_TABLE_Image = "Image";
	private static final String DATABASE_TABLE_Music = "Music";
	private static final String DATABASE_TABLE_Category = "Category";
	private static final String DATABASE_TABLE_ItemCategory = "ItemCategory";
	private static final String DATABASE_TABLE_Level = "Level";
	private static final String DATABASE_TABLE_Doing = "Doing";
	private static final String DATABASE_TABLE_Person = "Person";
	private static final String DATABASE_TABLE_Event = "Event";
	private static final String DATABASE_TABLE_Utility = "Utility";
	/**
	 * File name the helper opens; every adapter built with the same name shares the same stored
	 * data.
	 */
	public static final String DATABASE_NAME = "obmerelDBlight";

	/**
	 * When an existing file was made with a lower number, the helper calls onUpgrade on the next
	 * open; with 5, a file at version 4 gets onUpgrade(db, 4, 5).
	 */
	private static final int DATABASE_VERSION = 5;

	/**
	 * None of these tables declares a key or unique constraint, so duplicate IDs are accepted:
	 * InsertImage(3, ...) twice leaves two rows, and a later UpdateImage(3, ...) or DeleteImage(3)
	 * acts on both rows at once.
	 */
	private static final String DATABASE_CREATE_Image = "create table Image (ImageID integer, ImagePath integer);";
	private static final String DATABASE_CREATE_Music = "create table Music (MusicID integer, MusicPath integer);";
	private static final String DATABASE_CREATE_Category = "create table Category (CategoryID integer, CategoryName integer, CategoryDescription text, CategoryValue integer, CategoryClickFree integer, CategoryClickLastDead integer, CategoryImageID integer);";
	private static final String DATABASE_CREATE_ItemCategory = "create table ItemCategory (ItemCategoryID integer, ItemCategoryName integer, ItemCategoryDoingIDSelected integer, ItemCategoryOrder integer, ItemCategoryType integer, ItemCategoryImage integer);";
	private static final String DATABASE_CREATE_Level = "create table Level (LevelID integer, LevelName text, LevelImagePath integer, LevelIsCurrent integer, LevelNextScore integer);";
	private static final String DATABASE_CREATE_Doing = "create table Doing (DoingID integer, DoingName integer, DoingDescription text, DoingIsActive integer, DoingLevelScore integer, DoingCategory1 integer, DoingCategory2 integer, DoingCategory3 integer, DoingImageID integer, DoingMoney integer, DoingMoneyMulty integer, DoingCategoryID integer, DoingEventID integer, DoingBuyCount integer, DoingMusicID integer, DoingBuyIsSingle integer, DoingItemCategoryID integer, DoingMinimumLevelID text);";
	private static final String DATABASE_CREATE_Person = "create table Person (PersonID integer, PersonName integer, PersonLevelID integer, PersonImageID integer);";
	private static final String DATABASE_CREATE_Event = "create table Event (EventID integer, EventName integer, EventAdvice integer, EventCategory1 integer, EventCategory2 integer, EventCategory3 integer, EventMoney integer, EventMusicID integer, EventChance integer);";
	/**
	 * Both Utility columns have TEXT affinity, so the numbers stored by the Update methods below
	 * are kept as text; storing 250 keeps "250", which Cursor.getInt still reads back as 250.
	 */
	private static final String DATABASE_CREATE_Utility = "create table Utility (UtilityName text, UtilityValue text);";

	/**
	 * Handed to the helper, which uses it to locate the database file.
	 */
	public final Context context;
	/**
	 * Set only by Open or OpenRead and shared by all other methods; Close does not reset it, so
	 * after Close it still refers to the closed database.
	 */
	private SQLiteDatabase db;
	/**
	 * Created once per adapter; each later Open or OpenRead asks this same helper again.
	 */
	private DatabaseHelper DBHelper;

	/**
	 * Touches no file: the database is not opened or created until Open or OpenRead asks the
	 * helper for a handle.
	 */
	public DataBaseAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	/**
	 * Asks the helper for a writable handle; on the first open of a new file this is where
	 * onCreate builds the schema, and when the stored version is lower it is where onUpgrade runs.
	 * Returns this so a call can be chained right after opening.
	 */
	public DataBaseAdapter Open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Like Open, this runs onCreate or onUpgrade when needed, so even a read-only open of a new
	 * file writes the schema; the platform may also hand back a writable handle here.
	 */
	public DataBaseAdapter OpenRead() throws SQLException {
		db = DBHelper.getReadableDatabase();
		return this;
	}

	/**
	 * Closes the handle through the helper; any later database call needs Open or OpenRead again
	 * first.
	 */
	public void Close() {
		DBHelper.close();
	}
	
	/**
	 * Reports on the handle last set by Open or OpenRead, so it turns false after Close; before
	 * either open method has run, db is null and this call throws.
	 */
	public boolean IsOpen() {
		return db.isOpen();
	}

	public void UpdateDB() {
	}

	/**
	 * Transactions follow the platform order: BeginTransaction, the writes,
	 * SetTransactionSuccessful, then EndTransaction in every case; if EndTransaction runs without
	 * the success mark, every write since BeginTransaction is rolled back.
	 */
	public void BeginTransaction() {
		db.beginTransaction();
	}

	public void EndTransaction() {
		db.endTransaction();
	}

	/**
	 * Marks the open transaction to be committed when EndTransaction runs; it has to come after
	 * the last write of that transaction.
	 */
	public void SetTransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	/**
	 * Because ID is an int, the where clause holds only digits and an optional minus, e.g.
	 * "ImageID=7"; the result is true when at least one row matched and false when none did.
	 */
	public boolean DeleteImage(int ID) {
		return db.delete(DATABASE_TABLE_Image, KEY_ImageID + "=" + ID, null) > 0;
	}

	/**
	 * A null where clause removes every row in the table.
	 */
	public boolean DeleteAllImage() {
		return db.delete(DATABASE_TABLE_Image, null, null) > 0;
	}

	public boolean DeleteMusic(int ID) {
		return db.delete(DATABASE_TABLE_Music, KEY_MusicID + "=" + ID, null) > 0;
	}

	public boolean DeleteMusicAll() {
		return db.delete(DATABASE_TABLE_Music, null, null) > 0;
	}

	public boolean DeleteCategory(int ID) {
		return db.delete(DATABASE_TABLE_Category, KEY_CategoryID + "=" + ID,
				null) > 0;
	}

	public boolean DeleteAllCategory() {
		return db.delete(DATABASE_TABLE_Category, null, null) > 0;
	}

	public boolean DeleteItemCategory(int ID) {
		return db.delete(DATABASE_TABLE_ItemCategory, KEY_ItemCategoryID
				+ "=" + ID, null) > 0;
	}

	public boolean DeleteAllItemCategory() {
		return db.delete(DATABASE_TABLE_ItemCategory, null, null) > 0;
	}

	public boolean DeleteLevel(int ID) {
		return db.delete(DATABASE_TABLE_Level, KEY_LevelID + "=" + ID, null) > 0;
	}

	public boolean DeleteAllLevel() {
		return db.delete(DATABASE_TABLE_Level, null, null) > 0;
	}

	/**
	 * Removes every Doing row with this ID, which can be more than one since DoingID is not
	 * unique.
	 */
	public boolean DeleteDoing(int ID) {
		return db.delete(DATABASE_TABLE_Doing, KEY_DoingID + "=" + ID, null) > 0;
	}

	public boolean DeletePerson(int ID) {
		return db.delete(DATABASE_TABLE_Person, KEY_PersonID + "=" + ID, null) > 0;
	}

	public boolean DeleteAllPerson() {
		return db.delete(DATABASE_TABLE_Person, null, null) > 0;
	}

	public boolean DeleteEvent(int ID) {
		return db.delete(DATABASE_TABLE_Event, KEY_EventID + "=" + ID, null) > 0;
	}

	public boolean DeleteAllEvent() {
		return db.delete(DATABASE_TABLE_Event, null, null) > 0;
	}

	/**
	 * Returns the new SQLite row ID, or -1 when the insert fails; an ImageID that already exists
	 * does not make it fail, because no column is unique.
	 */
	public long InsertImage(int ID, int ImagePath) {
		ContentValues args = new ContentValues();
		args.put(KEY_ImageID, ID);
		args.put(KEY_ImagePath, ImagePath);

		return db.insert(DATABASE_TABLE_Image, null, args);
	}

	public long InsertMusic(int ID, int MusicPath) {
		ContentValues args = new ContentValues();
		args.put(KEY_MusicID, ID);
		args.put(KEY_MusicPath, MusicPath);

		return db.insert(DATABASE_TABLE_Music, null, args);
	}

	/**
	 * CategoryImageID is the fourth argument here but the last column of the table, so callers
	 * must follow this signature, not the CREATE statement.
	 */
	public long InsertCategory(int ID, int CategoryName,
			String CategoryDescription, int CategoryImageID,
			int CategoryValue, int CategoryClickFree, int CategoryClickLastDead) {
		ContentValues args = new ContentValues();
		args.put(KEY_CategoryID, ID);
		args.put(KEY_CategoryName, CategoryName);
		// A null description is stored as SQL NULL.
		args.put(KEY_CategoryDescription, CategoryDescription);
		args.put(KEY_CategoryImageID, CategoryImageID);
		args.put(KEY_CategoryValue, CategoryValue);
		args.put(KEY_CategoryClickFree, CategoryClickFree);
		args.put(KEY_CategoryClickLastDead, CategoryClickLastDead);

		return db.insert(DATABASE_TABLE_Category, null, args);
	}

	/**
	 * The CategoryIsSelected argument is written to the ItemCategoryDoingIDSelected column;
	 * nothing here checks it against a Doing row.
	 */
	public long InsertItemCategory(int ID, int CategoryName,
			int CategoryImage, int CategoryIsSelected, int CategoryOrder,
			int CategoryType) {
		ContentValues args = new ContentValues();
		args.put(KEY_ItemCategoryID, ID);
		args.put(KEY_ItemCategoryName, CategoryName);
		args.put(KEY_ItemCategoryImage, CategoryImage);
		args.put(KEY_ItemCategoryDoingIDSelected, CategoryIsSelected);
		args.put(KEY_ItemCategoryOrder, CategoryOrder);
		args.put(KEY_ItemCategoryType, CategoryType);

		return db.insert(DATABASE_TABLE_ItemCategory, null, args);
	}

	/**
	 * LevelName is the only text value; LevelImagePath is passed last even though it is the third
	 * column of the table.
	 */
	public long InsertLevel(int ID, String LevelName, int LevelIsCurrent,
			int LevelNextScore, int LevelImagePath) {
		ContentValues args = new ContentValues();
		args.put(KEY_LevelID, ID);
		args.put(KEY_LevelName, LevelName);
		args.put(KEY_LevelIsCurrent, LevelIsCurrent);
		args.put(KEY_LevelNextScore, LevelNextScore);
		args.put(KEY_LevelImagePath, LevelImagePath);

		return db.insert(DATABASE_TABLE_Level, null, args);
	}

	/**
	 * Takes one value for each of the eighteen Doing columns; DoingMinimumLevelID is a String to
	 * match its text column. Argument order (MinimumLevelID ninth, LevelScore twelfth) differs
	 * from both the table order and the GetDoingFullList projection.
	 */
	public long InsertDoing(int ID, int DoingName, String DoingDescription,
			int DoingIsActive, int DoingCategory1, int DoingCategory2,
			int DoingCategory3, int DoingImageID,
			String DoingMinimumLevelID, int DoingMoney, int DoingMoneyMulty,
			int DoingLevelScore, int DoingCategoryID, int DoingEventID,
			int DoingBuyCount, int DoingMusicID, int DoingBuyIsSingle,
			int DoingItemCategoryID) {
		ContentValues args = new ContentValues();
		args.put(KEY_DoingID, ID);
		args.put(KEY_DoingName, DoingName);
		args.put(KEY_DoingDescription, DoingDescription);
		args.put(KEY_DoingIsActive, DoingIsActive);
		args.put(KEY_DoingCategory1, DoingCategory1);
		args.put(KEY_DoingCategory2, DoingCategory2);
		args.put(KEY_DoingLevelScore, DoingLevelScore);
		args.put(KEY_DoingCategory3, DoingCategory3);
		args.put(KEY_DoingImageID, DoingImageID);
		args.put(KEY_DoingMinimumLevelID, DoingMinimumLevelID);
		args.put(KEY_DoingMoney, DoingMoney);
		args.put(KEY_DoingMoneyMulty, DoingMoneyMulty);
		args.put(KEY_DoingCategoryID, DoingCategoryID);
		args.put(KEY_DoingEventID, DoingEventID);
		args.put(KEY_DoingBuyCount, DoingBuyCount);
		args.put(KEY_DoingMusicID, DoingMusicID);
		args.put(KEY_DoingBuyIsSingle, DoingBuyIsSingle);
		args.put(KEY_DoingItemCategoryID, DoingItemCategoryID);

		return db.insert(DATABASE_TABLE_Doing, null, args);
	}

	public long InsertPerson(int ID, int PersonName, int PersonLevelID,
			int PersonImageID) {
		ContentValues args = new ContentValues();
		args.put(KEY_PersonID, ID);
		args.put(KEY_PersonName, PersonName);
		args.put(KEY_PersonLevelID, PersonLevelID);
		args.put(KEY_PersonImageID, PersonImageID);

		return db.insert(DATABASE_TABLE_Person, null, args);
	}

	/**
	 * EventChance is the eighth argument and EventMusicID the ninth, the reverse of their column
	 * order in the table, so swapping them would store a music ID as a chance.
	 */
	public long InsertEvent(int ID, int EventName, int EventAdvice,
			int EventCategory1, int EventCategory2, int EventCategory3,
			int EventMoney, int EventChance, int EventMusicID) {
		ContentValues args = new ContentValues();

		args.put(KEY_EventID, ID);
		args.put(KEY_EventName, EventName);
		args.put(KEY_EventAdvice, EventAdvice);
		args.put(KEY_EventCategory1, EventCategory1);
		args.put(KEY_EventCategory2, EventCategory2);
		args.put(KEY_EventCategory3, EventCategory3);
		args.put(KEY_EventMoney, EventMoney);
		args.put(KEY_EventChance, EventChance);
		args.put(KEY_EventMusicID, EventMusicID);

		return db.insert(DATABASE_TABLE_Event, null, args);
	}

	/**
	 * Only ImagePath changes; the ID only selects rows and is never rewritten. Returns false and
	 * inserts nothing when no row has that ID.
	 */
	public boolean UpdateImage(int ID, int ImagePath) {
		ContentValues args = new ContentValues();
		args.put(KEY_ImagePath, ImagePath);

		return db.update(DATABASE_TABLE_Image, args, KEY_ImageID + "=" + ID,
				null) > 0;
	}

	public boolean UpdateMusic(int ID, int MusicPath) {
		ContentValues args = new ContentValues();
		args.put(KEY_MusicPath, MusicPath);

		return db.update(DATABASE_TABLE_Music, args, KEY_MusicID + "=" + ID,
				null) > 0;
	}

	/**
	 * Rewrites every Category column except CategoryID, using the same argument order as
	 * InsertCategory.
	 */
	public boolean UpdateCategory(int ID, int CategoryName,
			String CategoryDescription, int CategoryImageID,
			int CategoryValue, int CategoryClickFree, int CategoryClickLastDead) {
		ContentValues args = new ContentValues();
		args.put(KEY_CategoryName, CategoryName);
		args.put(KEY_CategoryDescription, CategoryDescription);
		args.put(KEY_CategoryImageID, CategoryImageID);
		args.put(KEY_CategoryValue, CategoryValue);
		args.put(KEY_CategoryClickFree, CategoryClickFree);
		args.put(KEY_CategoryClickLastDead, CategoryClickLastDead);

		return db.update(DATABASE_TABLE_Category, args, KEY_CategoryID + "="
				+ ID, null) > 0;
	}

	/**
	 * Rewrites every ItemCategory column except its ID; the selected-Doing value goes to
	 * ItemCategoryDoingIDSelected as in InsertItemCategory.
	 */
	public boolean UpdateItemCategory(int ID, int ItemCategoryName,
			int ItemCategoryImage, int ItemCategorySelectedID,
			int CategoryOrder, int CategoryType) {
		ContentValues args = new ContentValues();
		args.put(KEY_ItemCategoryName, ItemCategoryName);
		args.put(KEY_ItemCategoryImage, ItemCategoryImage);
		args.put(KEY_ItemCategoryDoingIDSelected, ItemCategorySelectedID);
		args.put(KEY_ItemCategoryOrder, CategoryOrder);
		args.put(KEY_ItemCategoryType, CategoryType);

		return db.update(DATABASE_TABLE_ItemCategory, args,
				KEY_ItemCategoryID + "=" + ID, null) > 0;
	}

	/**
	 * Leaves CategoryValue, CategoryClickFree and CategoryClickLastDead untouched, so those values
	 * keep whatever InsertCategory or UpdateCategory last wrote.
	 */
	public boolean UpdateCategoryShort(int ID, int CategoryName,
			String CategoryDescription, int CategoryImageID) {
		ContentValues args = new ContentValues();
		args.put(KEY_CategoryName, CategoryName);
		args.put(KEY_CategoryDescription, CategoryDescription);
		args.put(KEY_CategoryImageID, CategoryImageID);

		return db.update(DATABASE_TABLE_Category, args, KEY_CategoryID + "="
				+ ID, null) > 0;
	}

	/**
	 * Leaves ItemCategoryDoingIDSelected, ItemCategoryOrder and ItemCategoryType untouched, so the
	 * sort order used by GetItemCategoryFullList does not change.
	 */
	public boolean UpdateItemCategoryShort(int ID, int ItemCategoryName,
			int ItemCategoryImage) {
		ContentValues args = new ContentValues();
		args.put(KEY_ItemCategoryName, ItemCategoryName);
		args.put(KEY_ItemCategoryImage, ItemCategoryImage);

		return db.update(DATABASE_TABLE_ItemCategory, args, KEY_ItemCategoryID
				+ "=" + ID, null) > 0;
	}

	/**
	 * Rewrites all four non-ID Level columns, in the same argument order as InsertLevel.
	 */
	public boolean UpdateLevel(int ID, String LevelName, int LevelIsCurrent,
			int LevelNextScore, int LevelImagePath) {
		ContentValues args = new ContentValues();
		args.put(KEY_LevelName, LevelName);
		args.put(KEY_LevelImagePath, LevelImagePath);
		args.put(KEY_LevelIsCurrent, LevelIsCurrent);
		args.put(KEY_LevelNextScore, LevelNextScore);

		return db.update(DATABASE_TABLE_Level, args, KEY_LevelID + "=" + ID,
				null) > 0;
	}

	/**
	 * Leaves LevelIsCurrent and LevelNextScore untouched.
	 */
	public boolean UpdateLevelShort(int ID, String LevelName, int LevelImagePath) {
		ContentValues args = new ContentValues();
		args.put(KEY_LevelName, LevelName);
		args.put(KEY_LevelImagePath, LevelImagePath);

		return db.update(DATABASE_TABLE_Level, args, KEY_LevelID + "=" + ID,
				null) > 0;
	}

	/**
	 * Rewrites all seventeen non-ID columns and takes its arguments in the same order as
	 * InsertDoing, so both can be fed the same values.
	 */
	public boolean UpdateDoing(int ID, int DoingName, String DoingDescription,
			int DoingIsActive, int DoingCategory1, int DoingCategory2,
			int DoingCategory3, int DoingImageID,
			String DoingMinimumLevelID, int DoingMoney, int DoingMoneyMulty,
			int DoingLevelScore, int DoingCategoryID, int DoingEventID,
			int DoingBuyCount, int DoingMusicID, int DoingBuyIsSingle,
			int DoingItemCategoryID) {
		ContentValues args = new ContentValues();
		args.put(KEY_DoingName, DoingName);
		args.put(KEY_DoingDescription, DoingDescription);
		args.put(KEY_DoingIsActive, DoingIsActive);
		args.put(KEY_DoingCategory1, DoingCategory1);
		args.put(KEY_DoingCategory2, DoingCategory2);
		args.put(KEY_DoingLevelScore, DoingLevelScore);
		args.put(KEY_DoingCategory3, DoingCategory3);
		args.put(KEY_DoingImageID, DoingImageID);
		args.put(KEY_DoingMinimumLevelID, DoingMinimumLevelID);
		args.put(KEY_DoingMoney, DoingMoney);
		args.put(KEY_DoingMoneyMulty, DoingMoneyMulty);
		args.put(KEY_DoingCategoryID, DoingCategoryID);
		args.put(KEY_DoingEventID, DoingEventID);
		args.put(KEY_DoingBuyCount, DoingBuyCount);
		args.put(KEY_DoingMusicID, DoingMusicID);
		args.put(KEY_DoingBuyIsSingle, DoingBuyIsSingle);
		args.put(KEY_DoingItemCategoryID, DoingItemCategoryID);

		return db.update(DATABASE_TABLE_Doing, args, KEY_DoingID + "=" + ID,
				null) > 0;
	}

	/**
	 * Writes twelve columns and keeps DoingDescription, DoingIsActive, DoingCategoryID,
	 * DoingBuyCount and DoingBuyIsSingle; its argument order differs from UpdateDoing, with
	 * DoingName near the end.
	 */
	public boolean UpdateDoingShort(int ID, int DoingCategory1,
			int DoingCategory2, int DoingCategory3, int DoingImageID,
			String DoingMinimumLevelID, int DoingMoney, int DoingMoneyMulty,
			int DoingLevelScore, int DoingEventID, int DoingMusicID,
			int DoingName, int DoingItemCategoryID) {
		ContentValues args = new ContentValues();
		args.put(KEY_DoingCategory1, DoingCategory1);
		args.put(KEY_DoingCategory2, DoingCategory2);
		args.put(KEY_DoingLevelScore, DoingLevelScore);
		args.put(KEY_DoingCategory3, DoingCategory3);
		args.put(KEY_DoingImageID, DoingImageID);
		args.put(KEY_DoingMinimumLevelID, DoingMinimumLevelID);
		args.put(KEY_DoingMoney, DoingMoney);
		args.put(KEY_DoingMoneyMulty, DoingMoneyMulty);

		args.put(KEY_DoingEventID, DoingEventID);
		args.put(KEY_DoingMusicID, DoingMusicID);
		args.put(KEY_DoingName, DoingName);
		args.put(KEY_DoingItemCategoryID, DoingItemCategoryID);

		return db.update(DATABASE_TABLE_Doing, args, KEY_DoingID + "=" + ID,
				null) > 0;
	}

	/**
	 * Rewrites the three non-ID Person columns; returns false when no row has that ID.
	 */
	public boolean UpdatePerson(int ID, int PersonName, int PersonLevelID,
			int PersonImageID) {
		ContentValues args = new ContentValues();
		args.put(KEY_PersonName, PersonName);
		args.put(KEY_PersonLevelID, PersonLevelID);
		args.put(KEY_PersonImageID, PersonImageID);

		return db.update(DATABASE_TABLE_Person, args, KEY_PersonID + "=" + ID,
				null) > 0;
	}

	/**
	 * Uses the same argument order as InsertEvent, chance before music ID.
	 */
	public boolean UpdateEvent(int ID, int EventName, int EventAdvice,
			int EventCategory1, int EventCategory2, int EventCategory3,
			int EventMoney, int EventChance, int EventMusicID) {
		ContentValues args = new ContentValues();

		args.put(KEY_EventName, EventName);
		args.put(KEY_EventAdvice, EventAdvice);
		args.put(KEY_EventCategory1, EventCategory1);
		args.put(KEY_EventCategory2, EventCategory2);
		args.put(KEY_EventCategory3, EventCategory3);
		args.put(KEY_EventMoney, EventMoney);
		args.put(KEY_EventChance, EventChance);
		args.put(KEY_EventMusicID, EventMusicID);

		return db.update(DATABASE_TABLE_Event, args, KEY_EventID + "=" + ID,
				null) > 0;
	}

	/**
	 * Returns every row ordered by ImageID; the Cursor starts before the first row, and its column
	 * indexes follow this projection.
	 */
	public Cursor GetImageFullList() {
		return db.query(DATABASE_TABLE_Image, new String[] { KEY_ImageID,
				KEY_ImagePath }, null, null, null, null, KEY_ImageID);
	}

	public Cursor GetMusicFullList() {
		return db.query(DATABASE_TABLE_Music, new String[] { KEY_MusicID,
				KEY_MusicPath }, null, null, null, null, KEY_MusicID);
	}

	/**
	 * Column indexes follow this projection, not the table: index 3 is CategoryImageID and index 6
	 * is CategoryClickLastDead.
	 */
	public Cursor GetCategoryFullList() {
		return db.query(DATABASE_TABLE_Category, new String[] { KEY_CategoryID,
				KEY_CategoryName, KEY_CategoryDescription, KEY_CategoryImageID,
				KEY_CategoryValue, KEY_CategoryClickFree,
				KEY_CategoryClickLastDead }, null, null, null, null,
				KEY_CategoryID);
	}

	/**
	 * Sorted by ItemCategoryOrder rather than by ID; rows with equal order values come back in no
	 * fixed order.
	 */
	public Cursor GetItemCategoryFullList() {
		return db.query(DATABASE_TABLE_ItemCategory, new String[] {
				KEY_ItemCategoryID, KEY_ItemCategoryName, KEY_ItemCategoryImage,
				KEY_ItemCategoryDoingIDSelected, KEY_ItemCategoryOrder,
				KEY_ItemCategoryType }, null, null, null, null,
				KEY_ItemCategoryOrder);
	}

	/**
	 * Column indexes follow this projection: index 2 is LevelIsCurrent and index 4 is
	 * LevelImagePath.
	 */
	public Cursor GetLevelFullList() {
		return db
				.query(DATABASE_TABLE_Level, new String[] { KEY_LevelID,
						KEY_LevelName, KEY_LevelIsCurrent, KEY_LevelNextScore,
						KEY_LevelImagePath }, null, null, null, null, KEY_LevelID);
	}

	/**
	 * isAsc only picks the DoingMoney direction; both branches share one projection, where index 9
	 * is DoingMinimumLevelID and index 10 is DoingMoney. Rows with equal money come back in no
	 * fixed order.
	 */
	public Cursor GetDoingFullList(boolean isAsc) {
		return (isAsc ? db.query(
				DATABASE_TABLE_Doing,
				new String[] { KEY_DoingID, KEY_DoingName, KEY_DoingDescription,
						KEY_DoingIsActive, KEY_DoingLevelScore,
						KEY_DoingCategory1, KEY_DoingCategory2,
						KEY_DoingCategory3, KEY_DoingImageID,
						KEY_DoingMinimumLevelID, KEY_DoingMoney,
						KEY_DoingMoneyMulty, KEY_DoingCategoryID,
						KEY_DoingEventID, KEY_DoingBuyCount, KEY_DoingMusicID,
						KEY_DoingBuyIsSingle, KEY_DoingItemCategoryID }, null,
				null, null, null, KEY_DoingMoney)
				: db.query(
						DATABASE_TABLE_Doing,
						new String[] { KEY_DoingID, KEY_DoingName,
								KEY_DoingDescription, KEY_DoingIsActive,
								KEY_DoingLevelScore, KEY_DoingCategory1,
								KEY_DoingCategory2, KEY_DoingCategory3,
								KEY_DoingImageID, KEY_DoingMinimumLevelID,
								KEY_DoingMoney, KEY_DoingMoneyMulty,
								KEY_DoingCategoryID, KEY_DoingEventID,
								KEY_DoingBuyCount, KEY_DoingMusicID,
								KEY_DoingBuyIsSingle, KEY_DoingItemCategoryID }, null,
						null, null, null, KEY_DoingMoney + " DESC"));
	}

	/**
	 * Returns every Person row ordered by PersonID, with columns in the projection order.
	 */
	public Cursor GetPersonFullList() {
		return db
				.query(DATABASE_TABLE_Person, new String[] { KEY_PersonID,
						KEY_PersonName, KEY_PersonLevelID, KEY_PersonImageID },
						null, null, null, null, KEY_PersonID);
	}

	/**
	 * Overwrites the value of the Utility row named MoneyTotal, which onCreate seeds with 100;
	 * this only updates, so if that row is absent it returns false and stores nothing.
	 */
	public boolean UpdateMoneyTotal(int moneyValue) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_UtilityValue, moneyValue);
		return db.update(DATABASE_TABLE_Utility, initialValues, "("
				+ KEY_UtilityName + "='MoneyTotal')", null) > 0;
	}

	/**
	 * The limit "1" yields at most one row holding only UtilityValue, so the value sits at index 0
	 * after moving to the first row; the Cursor is empty when the row is absent.
	 */
	public Cursor GetMoneyTotal() {
		return db.query(DATABASE_TABLE_Utility,
				new String[] { KEY_UtilityValue }, "(" + KEY_UtilityName
						+ "='MoneyTotal')", null, null, null, null, "1");
	}

	/**
	 * Same pattern as UpdateMoneyTotal, for the LevelScoreTotal row seeded with 0.
	 */
	public boolean UpdateLevelScoreTotal(int scoreValue) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_UtilityValue, scoreValue);
		return db.update(DATABASE_TABLE_Utility, initialValues, "("
				+ KEY_UtilityName + "='LevelScoreTotal')", null) > 0;
	}

	/**
	 * At most one row with the single UtilityValue column, read the same way as GetMoneyTotal.
	 */
	public Cursor GetLevelScoreTotal() {
		return db.query(DATABASE_TABLE_Utility,
				new String[] { KEY_UtilityValue }, "(" + KEY_UtilityName
						+ "='LevelScoreTotal')", null, null, null, null, "1");
	}

	/**
	 * The projection puts EventChance at index 7 and EventMusicID at index 8, matching the Insert
	 * argument order rather than the table order.
	 */
	public Cursor GetEventFullList() {
		return db.query(DATABASE_TABLE_Event, new String[] { KEY_EventID,
				KEY_EventName, KEY_EventAdvice, KEY_EventCategory1,
				KEY_EventCategory2, KEY_EventCategory3, KEY_EventMoney,
				KEY_EventChance, KEY_EventMusicID }, null, null, null, null,
				KEY_EventID);
	}

	 /**
	  * Overwrites the ClickTotal row; returns false when that row is absent.
	  */
	 public boolean UpdateClickTotal(int clickTotal) {
			ContentValues initialValues = new ContentValues();
			initialValues.put(KEY_UtilityValue, clickTotal);
			return db.update(DATABASE_TABLE_Utility, initialValues, "("
					+ KEY_UtilityName + "='ClickTotal')", null) > 0;
	 }
	 
	 public Cursor GetClickTotal() {
			return db.query(DATABASE_TABLE_Utility,
					new String[] { KEY_UtilityValue }, "(" + KEY_UtilityName
							+ "='ClickTotal')", null, null, null, null, "1");
	 }
	 
	 /**
	  * Takes a long, which the TEXT column keeps as its decimal text.
	  */
	 public boolean UpdateLastTime(long time) {
			ContentValues initialValues = new ContentValues();
			initialValues.put(KEY_UtilityValue, time);
			return db.update(DATABASE_TABLE_Utility, initialValues, "("
					+ KEY_UtilityName + "='LastTime')", null) > 0;
	 }
	 
	 /**
	  * At most one row holding the LastTime value at index 0.
	  */
	 public Cursor GetLastTime() {
			return db.query(DATABASE_TABLE_Utility,
					new String[] { KEY_UtilityValue }, "(" + KEY_UtilityName
							+ "='LastTime')", null, null, null, null, "1");
	 }
	 
	 /**
	  * onUpgrade sets this row to 1; this method lets a caller write another value in its place,
	  * for example 0.
	  */
	 public boolean UpdateNeedUpdateDB(int value) {
			ContentValues initialValues = new ContentValues();
			initialValues.put(KEY_UtilityValue, value);
			return db.update(DATABASE_TABLE_Utility, initialValues, "("
					+ KEY_UtilityName + "='NeedUpdateDB')", null) > 0;
	 }
	 
	 /**
	  * Reads the flag that onUpgrade raises and UpdateNeedUpdateDB rewrites; empty Cursor when the
	  * row is absent.
	  */
	 public Cursor GetNeedUpdateDB() {
			return db.query(DATABASE_TABLE_Utility,
					new String[] { KEY_UtilityValue }, "(" + KEY_UtilityName
							+ "='NeedUpdateDB')", null, null, null, null, "1");
	 }
	 
	 /**
	  * Takes an int, which the TEXT column stores as text in the UserName row.
	  */
	 public boolean UpdateUserName(int value) {
			ContentValues initialValues = new ContentValues();
			initialValues.put(KEY_UtilityValue, value);
			return db.update(DATABASE_TABLE_Utility, initialValues, "("
					+ KEY_UtilityName + "='UserName')", null) > 0;
	 }
	 
	 public Cursor GetUserName() {
			return db.query(DATABASE_TABLE_Utility,
					new String[] { KEY_UtilityValue }, "(" + KEY_UtilityName
							+ "='UserName')", null, null, null, null, "1");
	 }
	 
	 /**
	  * Same pattern for the UserCode row seeded with 0.
	  */
	 public boolean UpdateUserCode(int value) {
			ContentValues initialValues = new ContentValues();
			initialValues.put(KEY_UtilityValue, value);
			return db.update(DATABASE_TABLE_Utility, initialValues, "("
					+ KEY_UtilityName + "='UserCode')", null) > 0;
	 }
	 
	 public Cursor GetUserCode() {
			return db.query(DATABASE_TABLE_Utility,
					new String[] { KEY_UtilityValue }, "(" + KEY_UtilityName
							+ "='UserCode')", null, null, null, null, "1");
	 }
	 
	 /**
	  * At most one row holding the BuyDonat value, which onCreate seeds with 0.
	  */
	 public Cursor GetBuyDonat() {
			return db.query(DATABASE_TABLE_Utility,
					new String[] { KEY_UtilityValue }, "(" + KEY_UtilityName
							+ "='BuyDonat')", null, null, null, null, "1");
	 }
	 
	 /**
	  * Overwrites the BuyDonat row; returns false when that row is absent.
	  */
	 public boolean UpdateBuyDonat(int value) {
			ContentValues initialValues = new ContentValues();
			initialValues.put(KEY_UtilityValue, value);
			return db.update(DATABASE_TABLE_Utility, initialValues, "("
					+ KEY_UtilityName + "='BuyDonat')", null) > 0;
	 }

	/**
	 * Opens the file named DATABASE_NAME at DATABASE_VERSION and, on each open, builds the schema
	 * when the file is new or runs onUpgrade when its version is lower. The platform runs both
	 * hooks inside its own transaction, so a failure part way through is rolled back.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		Context _ctx;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			_ctx = context;
		}

		/**
		 * Creates all nine tables, then inserts the eight Utility rows (MoneyTotal,
		 * LevelScoreTotal, ClickTotal, LastTime, NeedUpdateDB, UserName, UserCode, BuyDonat) that
		 * the Update and Get pairs rely on, since those pairs update by name and never insert.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE_Utility);

			db.execSQL(DATABASE_CREATE_Image);
			db.execSQL(DATABASE_CREATE_Level);
			db.execSQL(DATABASE_CREATE_Category);
			db.execSQL(DATABASE_CREATE_Doing);
			db.execSQL(DATABASE_CREATE_Person);
			db.execSQL(DATABASE_CREATE_Event);
			db.execSQL(DATABASE_CREATE_Music);
			db.execSQL(DATABASE_CREATE_ItemCategory);

			// A new file starts with a money total of 100.
			String utilityName = "MoneyTotal";
			String utilityValue = "100";

			ContentValues initialValues = new ContentValues();
			initialValues.put(KEY_UtilityName, utilityName);
			initialValues.put(KEY_UtilityValue, utilityValue);
			db.insert(DATABASE_TABLE_Utility, null, initialValues);

			utilityName = "LevelScoreTotal";
			utilityValue = "0";

			ContentValues initialValues1 = new ContentValues();
			initialValues1.put(KEY_UtilityName, utilityName);
			initialValues1.put(KEY_UtilityValue, utilityValue);
			db.insert(DATABASE_TABLE_Utility, null, initialValues1);

			// utilityValue is not reassigned here, so ClickTotal is seeded with the "0" still held
			// from LevelScoreTotal.
			utilityName = "ClickTotal";

			ContentValues initialValues2 = new ContentValues();
			initialValues2.put(KEY_UtilityName, utilityName);
			initialValues2.put(KEY_UtilityValue, utilityValue);
			db.insert(DATABASE_TABLE_Utility, null, initialValues2);

			utilityName = "LastTime";
			utilityValue = "0";
			
			ContentValues initialValues3 = new ContentValues();
			initialValues3.put(KEY_UtilityName, utilityName);
			initialValues3.put(KEY_UtilityValue, utilityValue);
			db.insert(DATABASE_TABLE_Utility, null, initialValues3);
			
			utilityName = "NeedUpdateDB";
			utilityValue = "0";
			
			ContentValues initialValues4 = new ContentValues();
			initialValues4.put(KEY_UtilityName, utilityName);
			initialValues4.put(KEY_UtilityValue, utilityValue);
			db.insert(DATABASE_TABLE_Utility, null, initialValues4);

			utilityName = "UserName";
			utilityValue = "";

			ContentValues initialValues5 = new ContentValues();
			initialValues5.put(KEY_UtilityName, utilityName);
			initialValues5.put(KEY_UtilityValue, utilityValue);
			db.insert(DATABASE_TABLE_Utility, null, initialValues5);
			
			utilityName = "UserCode";
			utilityValue = "0";
			
			ContentValues initialValues6 = new ContentValues();
			initialValues6.put(KEY_UtilityName, utilityName);
			initialValues6.put(KEY_UtilityValue, utilityValue);
			db.insert(DATABASE_TABLE_Utility, null, initialValues6);

			utilityName = "BuyDonat";
			utilityValue = "0";

			ContentValues initialValues7 = new ContentValues();
			initialValues7.put(KEY_UtilityName, utilityName);
			initialValues7.put(KEY_UtilityValue, utilityValue);
			db.insert(DATABASE_TABLE_Utility, null, initialValues7);			
		}

		/**
		 * Leaves every table and row in place and only writes 1 into the NeedUpdateDB row;
		 * oldVersion and newVersion are not read, so a rise from 4 to 5 and one from 1 to 5 have
		 * the same effect.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Flag the data for reloading instead of dropping the tables
			String utilityValue = "1";

			ContentValues initialValues5 = new ContentValues();
			initialValues5.put(KEY_UtilityValue, utilityValue);
			// If no NeedUpdateDB row exists, this update matches nothing and the flag stays unset.
			db.update(DATABASE_TABLE_Utility, initialValues5, "("
					+ KEY_UtilityName + "='" + "NeedUpdateDB" + "')", null);
		}
	}
}
