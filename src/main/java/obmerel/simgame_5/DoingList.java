/*
 * Loads doing rows from a DataBaseAdapter cursor into DoingInfo objects, filters such lists in
 * memory and writes single DoingInfo objects back through the adapter. Reads go cursor to
 * FillDoing to list, and the lookups and filters then work on that list without touching the
 * database. GetDoingListForBuyForLeveleID, GetDoingListForBuyForJob and NeedBuyForJob all test the
 * same purchase rule against a given doing. Methods that receive a DataBaseAdapter neither open
 * nor close it, so the caller manages its lifetime, while InsertDoing(Context, DoingInfo) opens
 * and closes an adapter of its own.
 */
package obmerel.simgame_5;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class DoingList extends ArrayList<DoingInfo>{
	//GetDoingList
	public static DoingList GetDoingFullList(Context ctx, DataBaseAdapter db, boolean isAsc){
		DoingList _list=new DoingList();
		// The isAsc flag is passed straight to the adapter, so the row order of the returned list
		// is whatever that query produces.
		Cursor c = db.GetDoingFullList(isAsc);			
		// moveToFirst is false for an empty result, so the loop is skipped and an empty list is
		// returned, with the cursor still closed below.
		if (c.moveToFirst())
		{
			do {
				_list.add(FillDoing(c));
			} while (c.moveToNext());
		}
		//после выборки обязательно закрываем курсор
		c.close();
		
		return _list;
		
	}
	
	//Fill DoingInfo via Cursor
	private static DoingInfo FillDoing(Cursor c){
		// Each column is looked up by name, so the cursor must contain every column read here;
		// DoingName is read as an int and DoingMinimumLevelID as a string.
		DoingInfo _obj = new DoingInfo();
		_obj.setDoingID(c.getInt(c.getColumnIndex("DoingID")));
		_obj.setDoingName(c.getInt(c.getColumnIndex("DoingName")));
		_obj.setDoingDescription(c.getString(c.getColumnIndex("DoingDescription")));
		_obj.setDoingIsActive(c.getInt(c.getColumnIndex("DoingIsActive")));
		_obj.setDoingCategory1(c.getInt(c.getColumnIndex("DoingCategory1")));
		_obj.setDoingCategory2(c.getInt(c.getColumnIndex("DoingCategory2")));
		_obj.setDoingLevelScore(c.getInt(c.getColumnIndex("DoingLevelScore")));
		_obj.setDoingCategory3(c.getInt(c.getColumnIndex("DoingCategory3")));
		_obj.setDoingImageID(c.getInt(c.getColumnIndex("DoingImageID")));
		
		_obj.setDoingMinimumLevelID(c.getString(c.getColumnIndex("DoingMinimumLevelID")));
		_obj.setDoingMoney(c.getInt(c.getColumnIndex("DoingMoney")));
		_obj.setDoingMoneyMulty(c.getInt(c.getColumnIndex("DoingMoneyMulty")));
		_obj.setDoingCategoryID(c.getInt(c.getColumnIndex("DoingCategoryID")));
		_obj.setDoingEventID(c.getInt(c.getColumnIndex("DoingEventID")));
		_obj.setDoingBuyCount(c.getInt(c.getColumnIndex("DoingBuyCount")));
		_obj.setDoingMusicID(c.getInt(c.getColumnIndex("DoingMusicID")));
		_obj.setDoingBuyIsSingle(c.getInt(c.getColumnIndex("DoingBuyIsSingle")));
		_obj.setDoingItemCategoryID(c.getInt(c.getColumnIndex("DoingItemCategoryID")));
		return _obj;
	}
	
	/**
	 * Linear scan that returns the first element whose DoingID equals ID, or null when none
	 * matches or the list is empty.
	 */
	public static DoingInfo GetDoingByID(int ID, DoingList _list){
		for (DoingInfo obj : _list){
			if (obj.getDoingID()==ID){
				return obj;
			}
		}
		return null;
	}
	
	/**
	 * Builds a new list of the same DoingInfo references whose DoingCategoryID equals CategoryID;
	 * the input list is not changed, and no match gives an empty list.
	 */
	public static DoingList GetDoingListByCtegoryID(int CategoryID, DoingList _list){
		DoingList _listResult=new DoingList();
		for (DoingInfo obj : _list){
			if (obj.getDoingCategoryID()==CategoryID){
				_listResult.add(obj);
			}
		}
		return _listResult;
	}
	
	public static DoingList GetDoingListByItemCategoryID(int ItemCategoryID, DoingList _list){
		DoingList _listResult=new DoingList();
		for (DoingInfo obj : _list){
			if (obj.getDoingItemCategoryID()==ItemCategoryID){
				_listResult.add(obj);
			}
		}
		return _listResult;
	}		
	
	/**
	 * Opens a fresh adapter for this single insert and closes it right after.
	 */
	public static void InsertDoing(Context ctx, DoingInfo doi){
		DataBaseAdapter db = new DataBaseAdapter(ctx);
		db.Open();
		db.InsertDoing(doi.getDoingID(), doi.getDoingName(), doi.getDoingDescription(), doi.getDoingIsActive(), doi.getDoingCategory1(), doi.getDoingCategory2(), doi.getDoingCategory3(), doi.getDoingImageID(), doi.getDoingMinimumLevelID(), doi.getDoingMoney(), doi.getDoingMoneyMulty(), doi.getDoingLevelScore(), doi.getDoingCategoryID(), doi.getDoingEventID(), doi.getDoingBuyCount(), doi.getDoingMusicID(), doi.getDoingBuyIsSingle(), doi.getDoingItemCategoryID());
		db.Close();
	}
	
	/**
	 * The argument order follows the adapter's InsertDoing signature, with LevelScore placed after
	 * MoneyMulty rather than in the order FillDoing reads the columns.
	 */
	public static void InsertDoing(Context ctx, DoingInfo doi, DataBaseAdapter db){
		db.InsertDoing(doi.getDoingID(), doi.getDoingName(), doi.getDoingDescription(), doi.getDoingIsActive(), doi.getDoingCategory1(), doi.getDoingCategory2(), doi.getDoingCategory3(), doi.getDoingImageID(), doi.getDoingMinimumLevelID(), doi.getDoingMoney(), doi.getDoingMoneyMulty(), doi.getDoingLevelScore(), doi.getDoingCategoryID(), doi.getDoingEventID(), doi.getDoingBuyCount(), doi.getDoingMusicID(), doi.getDoingBuyIsSingle(), doi.getDoingItemCategoryID());
	}	
	
	/**
	 * Passes the same full set of fields in the same order as InsertDoing, keyed by the object's
	 * DoingID.
	 */
	public static void UpdateDoing(Context ctx, DoingInfo doi, DataBaseAdapter db){
		db.UpdateDoing(doi.getDoingID(), doi.getDoingName(), doi.getDoingDescription(), doi.getDoingIsActive(), doi.getDoingCategory1(), doi.getDoingCategory2(), doi.getDoingCategory3(), doi.getDoingImageID(), doi.getDoingMinimumLevelID(), doi.getDoingMoney(), doi.getDoingMoneyMulty(), doi.getDoingLevelScore(), doi.getDoingCategoryID(), doi.getDoingEventID(), doi.getDoingBuyCount(), doi.getDoingMusicID(), doi.getDoingBuyIsSingle(), doi.getDoingItemCategoryID());
	}		
	
	//UpdateDoingShort
	public static void UpdateDoingShort(Context ctx, int ID,
			int DoingCategory1,
			int DoingCategory2,
			int DoingCategory3,
			int DoingImageID,
			String DoingMinimumLevelID,
			int DoingMoney,
			int DoingMoneyMulty,
			int DoingLevelScore,
			int DoingEventID,
			int DoingMusicID, 
			int DoingName, 
			int DoingItemCategoryID,
			DataBaseAdapter db)
	{
		// Passes the ID plus twelve fields, with DoingName placed after DoingMusicID, so the call
		// order must match the adapter's UpdateDoingShort parameters.
		db.UpdateDoingShort(ID, DoingCategory1, DoingCategory2, DoingCategory3, DoingImageID, DoingMinimumLevelID, DoingMoney, DoingMoneyMulty, DoingLevelScore, DoingEventID, DoingMusicID, DoingName, DoingItemCategoryID);
	}
	
	//возвращает покупные итемы, которые нужны для уровня и ещё не куплены
	public static DoingList GetDoingListForBuyForLeveleID(DoingInfo doing, DoingList _list){
		DoingList _listResult=new DoingList();
		// An item qualifies when it has an item category above 0, its DoingID is contained in the
		// given doing's minimum-level requirement, and its buy count is still 0.
		for (DoingInfo obj : _list){
			//если это покупной итем, если мы содержим его в мин 
			if (obj.getDoingItemCategoryID()>0 && doing.IsContainDoingIDinMinimumLevel(obj.getDoingID()) && obj.getDoingBuyCount()==0)
			{
				_listResult.add(obj); 
			}
		}
		return _listResult;
	}	
	
	//build строку для дальнейшей работы
	public static String GetDoingListForBuyForJob(Context ctx, DoingInfo doing, DoingList _list, ItemCategoryList _lCat){
		// Uses the same purchase rule as GetDoingListForBuyForLeveleID to build text: the first
		// match is prefixed with a newline and later ones with ", ".
		String str="";
		for (DoingInfo obj : _list){
			//если это покупной итем, если мы содержим его в мин 
			if (obj.getDoingItemCategoryID()>0 && doing.IsContainDoingIDinMinimumLevel(obj.getDoingID()) && obj.getDoingBuyCount()==0)
			{
				// The category name field is a string resource ID resolved through ctx.getString;
				// every matching item's item category ID must be present in _lCat.
				String str1=ctx.getString(ItemCategoryList.GetItemCategoryByID(obj.getDoingItemCategoryID(), _lCat).getItemCategoryName()).toLowerCase();
				if (str.length()>0){
					// DoingMoney is negated for display, so a stored -50 shows as "50$"; for items
					// "hat" at -50 and "car" at -200 the text becomes "\nhat - 50$, car - 200$".
					str = str + ", " +  str1 + " - " + String.valueOf(-obj.getDoingMoney()) + "$";
				}
				else{
					str = "\n" + str1 + " - " + String.valueOf(-obj.getDoingMoney()) + "$";
				}
			}
		}
		// When nothing matches, only the nextlevel_buy text is returned.
		return ctx.getString(R.string.nextlevel_buy) + str;
	}
		
		//нужно ли покупать что-то для работы
		public static boolean NeedBuyForJob(DoingInfo doing, DoingList _list){
			// Returns true at the first item that meets the same purchase rule, so it is true
			// exactly when GetDoingListForBuyForLeveleID would return a non-empty list.
			for (DoingInfo obj : _list){
				if (obj.getDoingItemCategoryID()>0 && doing.IsContainDoingIDinMinimumLevel(obj.getDoingID()) && obj.getDoingBuyCount()==0)
				{
					return true;
				}
			}
			return false;
		}		
	}
