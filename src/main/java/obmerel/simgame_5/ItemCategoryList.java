/*
 * Reads item category rows into ItemCategoryInfo objects, looks one up by ID, and inserts or
 * updates a single category through the adapter. Each insert and update comes in two forms: one
 * that creates, opens and closes its own adapter, and one that uses an adapter the caller supplies
 * and manages. The short update sends only the ID, name and image.
 */
package obmerel.simgame_5;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class ItemCategoryList extends ArrayList<ItemCategoryInfo>{
	//GetItemCategoryList
	public static ItemCategoryList GetItemCategoryFullList(Context ctx, DataBaseAdapter db){
		ItemCategoryList _list=new ItemCategoryList();
		// An empty result skips the loop and returns an empty list; the cursor is still closed.
		Cursor c = db.GetItemCategoryFullList();			
		if (c.moveToFirst())
		{
			do {
				_list.add(FillCategory(c));
			} while (c.moveToNext());
		}
		//после выборки обязательно закрываем курсор
		c.close();
		
		return _list;
		
	}
	//Fill ItemCategoryInfo via Cursor
	private static ItemCategoryInfo FillCategory(Cursor c){
		// All six columns are read by name as ints, so the cursor must contain each of them.
		ItemCategoryInfo _obj = new ItemCategoryInfo();
		_obj.setItemCategoryID(c.getInt(c.getColumnIndex("ItemCategoryID")));
		_obj.setItemCategoryName(c.getInt(c.getColumnIndex("ItemCategoryName")));
		_obj.setItemCategoryImage(c.getInt(c.getColumnIndex("ItemCategoryImage")));
		_obj.setItemCategoryDoingIDSelected(c.getInt(c.getColumnIndex("ItemCategoryDoingIDSelected")));
		_obj.setItemCategoryOrder(c.getInt(c.getColumnIndex("ItemCategoryOrder")));
		_obj.setItemCategoryType(c.getInt(c.getColumnIndex("ItemCategoryType")));
		return _obj;
	}
	//возвращаем ItemCategoryInfo
	public static ItemCategoryInfo GetItemCategoryByID(int ID, ItemCategoryList _list){
		for (ItemCategoryInfo obj : _list){
			if (obj.getItemCategoryID()==ID){
				return obj;
			}
		}
		return null;
	}
	
	/**
	 * Opens a fresh adapter, inserts the six fields in the same order FillCategory reads them,
	 * then closes it.
	 */
	public static void InsertItemCategory(Context ctx, ItemCategoryInfo cat){
		DataBaseAdapter db = new DataBaseAdapter(ctx);
		db.Open();
		db.InsertItemCategory(cat.getItemCategoryID(), cat.getItemCategoryName(), cat.getItemCategoryImage(), cat.getItemCategoryDoingIDSelected(), cat.getItemCategoryOrder(), cat.getItemCategoryType());
		db.Close();
	}	
	
	/**
	 * Uses the caller's adapter without opening or closing it.
	 */
	public static void InsertItemCategory(Context ctx, ItemCategoryInfo cat, DataBaseAdapter db){
		db.InsertItemCategory(cat.getItemCategoryID(), cat.getItemCategoryName(), cat.getItemCategoryImage(), cat.getItemCategoryDoingIDSelected(), cat.getItemCategoryOrder(), cat.getItemCategoryType());
		
	}	

	/**
	 * Same lifecycle as the standalone insert, but updates the row keyed by ItemCategoryID.
	 */
	public static void UpdateItemCategory(Context ctx, ItemCategoryInfo cat){
		DataBaseAdapter db = new DataBaseAdapter(ctx);
		db.Open();
		db.UpdateItemCategory(cat.getItemCategoryID(), cat.getItemCategoryName(), cat.getItemCategoryImage(), cat.getItemCategoryDoingIDSelected(), cat.getItemCategoryOrder(), cat.getItemCategoryType());
		db.Close();
	}	
	
	public static void UpdateItemCategory(Context ctx, ItemCategoryInfo cat, DataBaseAdapter db){
		db.UpdateItemCategory(cat.getItemCategoryID(), cat.getItemCategoryName(), cat.getItemCategoryImage(), cat.getItemCategoryDoingIDSelected(), cat.getItemCategoryOrder(), cat.getItemCategoryType());
		
	}		
	
	/**
	 * Sends only the ID, name and image, so the selected doing, order and type fields are not
	 * passed to the adapter.
	 */
	public static void UpdateItemCategoryShort(Context ctx, ItemCategoryInfo cat, DataBaseAdapter db){
		db.UpdateItemCategoryShort(cat.getItemCategoryID(), cat.getItemCategoryName(), cat.getItemCategoryImage());
		
	}	

}
