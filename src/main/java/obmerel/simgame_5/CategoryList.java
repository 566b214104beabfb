/*
 * Moves category rows between DataBaseAdapter and CategoryInfo objects. GetCategoryFullList walks
 * the adapter's cursor once, building one CategoryInfo per row through FillCategory, and then
 * closes the cursor. The insert and update helpers hand a CategoryInfo's fields to the adapter by
 * position, so their order must match the adapter's parameters.
 */
package obmerel.simgame_5;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * ArrayList is Serializable and this subclass declares no serialVersionUID, so the warning is
 * suppressed.
 */
@SuppressWarnings("serial")
public class CategoryList extends ArrayList<CategoryInfo>{
	//GetCategoryList
	public static CategoryList GetCategoryFullList(Context ctx, DataBaseAdapter db){
		CategoryList _list=new CategoryList();
		Cursor c = db.GetCategoryFullList();
		// moveToFirst is false on an empty result, so an empty table gives an empty list. The
		// do-while reads the row that moveToFirst has already reached before it steps on.
		if (c.moveToFirst())
		{
			do {
				_list.add(FillCategory(c));
			} while (c.moveToNext());
		}
		// The objects in the list hold copied values, so the cursor can be closed before the list
		// is returned.
		c.close();

		return _list;
	}
	//Fill CategoryInfo via Cursor
	private static CategoryInfo FillCategory(Cursor c){
		CategoryInfo _obj = new CategoryInfo();
		// Columns are looked up by name, so the order of columns in the adapter's query does not
		// matter here.
		_obj.setCategoryID(c.getInt(c.getColumnIndex("CategoryID")));
		_obj.setCategoryName(c.getInt(c.getColumnIndex("CategoryName")));
		_obj.setCategoryDescription(c.getString(c.getColumnIndex("CategoryDescription")));
		_obj.setCategoryImageID(c.getInt(c.getColumnIndex("CategoryImageID")));
		_obj.setCategoryValue(c.getInt(c.getColumnIndex("CategoryValue")));
		_obj.setCategoryClickFree(c.getInt(c.getColumnIndex("CategoryClickFree")));
		_obj.setCategoryClickLastDead(c.getInt(c.getColumnIndex("CategoryClickLastDead")));
		return _obj;
	}

	public static void InsertCategory(Context ctx, CategoryInfo cat, DataBaseAdapter db){
		// Argument order is ID, name, description, image, value, click free and click last dead,
		// which is not the order of the fields in CategoryInfo.
		db.InsertCategory(cat.getCategoryID(), cat.getCategoryName(), cat.getCategoryDescription(), cat.getCategoryImageID(), cat.getCategoryValue(), cat.getCategoryClickFree(), cat.getCategoryClickLastDead());
	}

	public static void UpdateCategory(Context ctx, CategoryInfo cat, DataBaseAdapter db){
		db.UpdateCategory(cat.getCategoryID(), cat.getCategoryName(), cat.getCategoryDescription(), cat.getCategoryImageID(), cat.getCategoryValue(), cat.getCategoryClickFree(), cat.getCategoryClickLastDead());
	}

	public static void UpdateCategoryShort(Context ctx, CategoryInfo cat, DataBaseAdapter db){
		// Writes only the name, description and image; value and click counters are not passed.
		db.UpdateCategoryShort(cat.getCategoryID(), cat.getCategoryName(), cat.getCategoryDescription(), cat.getCategoryImageID());
	}
}
