/*
 * Reads image rows into ImageInfo objects, looks one up by ID, and inserts an image either through
 * a fresh adapter or through one the caller supplies.
 */
package obmerel.simgame_5;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class ImageList extends ArrayList<ImageInfo>{
	//GetImageFullList
	public static ImageList GetImageFullList(Context ctx, DataBaseAdapter db){
		ImageList _list=new ImageList();
		// An empty query result yields an empty list; the cursor is closed either way.
		Cursor c = db.GetImageFullList();			
		if (c.moveToFirst())
		{
			do {
				_list.add(FillImage(c));
			} while (c.moveToNext());
		}
		//после выборки обязательно закрываем курсор
		c.close();
		
		return _list;
		
	}
	//Fill ImageInfo via Cursor
	private static ImageInfo FillImage(Cursor c){
		ImageInfo _obj = new ImageInfo();
		_obj.setImageID(c.getInt(c.getColumnIndex("ImageID")));
		// ImagePath is read as an int, not a string.
		_obj.setImagePath(c.getInt(c.getColumnIndex("ImagePath")));
		return _obj;
	}
	//возвращаем ImageInfo
	public static ImageInfo GetImageByID(int ID, ImageList _list){
		for (ImageInfo obj : _list){
			if (obj.getImageID()==ID){
				return obj;
			}
		}
		return null;
	}
	
	/**
	 * Opens a fresh adapter for this one insert and closes it afterwards.
	 */
	public static void InsertImage(Context ctx, ImageInfo img){
		DataBaseAdapter db = new DataBaseAdapter(ctx);
		db.Open();
		db.InsertImage(img.getImageID(), img.getImagePath());
		db.Close();
	}	
	
	public static void InsertImage(ImageInfo img, DataBaseAdapter db){
		db.InsertImage(img.getImageID(), img.getImagePath());
		
	}	
}
