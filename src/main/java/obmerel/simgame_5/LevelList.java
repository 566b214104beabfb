/*
 * Loads the level rows from the database into a list of LevelInfo and answers lookups over that
 * list: by ID, by the number parsed from the level name, the current level, and the score bounds a
 * progress bar needs. Score bounds tie each level to the level whose ID is one less, so a level
 * without such a predecessor starts at 0. SetNextLevel and SetZeroLevel change the current flags
 * in memory and write each changed level, and every category, through the DataBaseAdapter passed
 * in, which the caller has to have opened.
 */
package obmerel.simgame_5;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class LevelList extends ArrayList<LevelInfo> {

   /**
    * Each cursor row becomes one LevelInfo in cursor order; an empty cursor gives an empty list,
    * and the cursor is closed either way.
    */
   public static LevelList GetLevelFullList(Context ctx,DataBaseAdapter db){
        LevelList _list = new LevelList();
        Cursor c =  db.GetLevelFullList();
		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				// Adding level to list
                _list.add(FillLevel(c));
			} while (c.moveToNext());
		}
		c.close();

		// return level list
		return _list;
	}

    /**
     * Reads the five columns by name, so the query behind GetLevelFullList must return all of
     * them.
     */
    private static LevelInfo FillLevel(Cursor c) {
        LevelInfo _obj = new LevelInfo();
        _obj.setLevelID(c.getInt(c.getColumnIndex("LevelID")));
        _obj.setLevelName(c.getString(c.getColumnIndex("LevelName")));
        _obj.setLevelIsCurrent(c.getInt(c.getColumnIndex("LevelIsCurrent")));
        _obj.setLevelNextScore(c.getInt(c.getColumnIndex("LevelNextScore")));
        _obj.setLevelImagePath(c.getInt(c.getColumnIndex("LevelImagePath")));

		return _obj;
	}

    public static LevelInfo GetLevelByID(int ID,LevelList _list ){
        for (LevelInfo obj: _list) {
            if (obj.getLevelID()==ID){
                return obj;
            }
        }
        return null;
    }

    // the start score of a level is the next score of the preceding level
    public static int GetLevelStartScoreByID(int ID,LevelList _list ){
        for (LevelInfo obj: _list) {
            if (obj.getLevelID()==ID){
                for (LevelInfo obj2: _list) {
                    if (obj.getLevelID()==obj2.getLevelID()+1){
                        return obj2.getLevelNextScore();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Score span of the level, used as a progress bar maximum: with the example above, level 2
     * gives 250 - 100 = 150; an unknown ID gives 0.
     */
    public static int GetLevelFinishScoreByIDForProgressBar(int ID,LevelList _list ){
        for (LevelInfo obj: _list) {
            if (obj.getLevelID()==ID){
                return obj.getLevelNextScore()-GetLevelStartScoreByID(ID, _list);
            }
        }
        return 0;
    }

    /**
     * Score earned inside the level: a total of 180 on level 2 gives 180 - 100 = 80, and a total
     * below the start gives a negative value.
     */
    public static int GetLevelCurrentScoreByID(int ID,LevelList _list,int totalScore ){
        for (LevelInfo obj: _list) {
            if (obj.getLevelID()==ID){
                return totalScore-GetLevelStartScoreByID(ID, _list);
            }
        }
        return 0;
    }

    /**
     * Returns the first level whose name parses to number, or null; a name that is not an integer
     * makes parseInt throw NumberFormatException.
     */
    public static LevelInfo GetLevelByNumber(int number,LevelList _list ){
        for (LevelInfo obj: _list) {
            if (Integer.parseInt(obj.getLevelName())==number){
                return obj;
            }
        }
        return null;
    }

    public static void InsertLevel(Context ctx,LevelInfo lev,DataBaseAdapter db){
        db.InsertLevel(lev.getLevelID(), lev.getLevelName(), lev.getLevelIsCurrent(), lev.getLevelNextScore(), lev.getLevelImagePath());
    }

    /**
     * Opens and closes its own adapter, unlike the overload below, which writes through the
     * caller's open one.
     */
    public static void UpdateLevel(Context ctx,LevelInfo lev){
        DataBaseAdapter db = new DataBaseAdapter(ctx);
        db.Open();
        db.UpdateLevel(lev.getLevelID(),lev.getLevelName(),lev.getLevelIsCurrent(),lev.getLevelNextScore(),lev.getLevelImagePath());
        db.Close();
    }

    public static void UpdateLevel(Context ctx,LevelInfo lev,DataBaseAdapter db){
        db.UpdateLevel(lev.getLevelID(),lev.getLevelName(),lev.getLevelIsCurrent(),lev.getLevelNextScore(),lev.getLevelImagePath());
    }

    /**
     * Writes only the ID, name and image path, leaving the current flag and next score as stored.
     */
    public static void UpdateLevelShort(Context ctx,LevelInfo lev,DataBaseAdapter db){
        db.UpdateLevelShort(lev.getLevelID(),lev.getLevelName(),lev.getLevelImagePath());
    }

    /**
     * Returns the first level flagged current; with none flagged it falls back to the first
     * element, and an empty list throws IndexOutOfBoundsException.
     */
    public static LevelInfo GetLevelCurrent(LevelList _list){
        for (LevelInfo obj: _list){
            if (obj.getLevelIsCurrent()>0){
                return obj;
            }
        }
        return _list.get(0);
    }

    /**
     * Moves the current flag to the level numbered one higher, then resets every category to value
     * 80 and ClickLastDead 0. At the highest level there is no next one, and nothing changes.
     */
    public static void SetNextLevel(Context ctx,LevelList _levelList,CategoryList _categoryList,DataBaseAdapter db){
        for (LevelInfo obj: _levelList){
            if (obj.getLevelIsCurrent()>0){
                int levNumber = Integer.parseInt(obj.getLevelName());
                // The next level is found by the number in its name, not by ID, so names must be
                // consecutive integers for it to be found.
                LevelInfo newlev = GetLevelByNumber(levNumber + 1, _levelList);
                if (newlev == null)
                    break;
                // The old level is cleared and saved before the new one is flagged, so both rows
                // are written.
                obj.setLevelIsCurrent(0);
                LevelList.UpdateLevel(ctx, obj, db);

                newlev.setLevelIsCurrent(1);
                LevelList.UpdateLevel(ctx, newlev, db);


                for (CategoryInfo cat: _categoryList) {
                    cat.setCategoryValue(80);
                    cat.setCategoryClickLastDead(0);
                    CategoryList.UpdateCategory(ctx, cat, db);
                }
                // Stops after the first flagged level, so one call advances one level only.
                break;
            }
        }
    }

    /**
     * Returns the name of the level whose ID is currentLevelID + 1, or "-" when there is none, as
     * after the last level.
     */
    public static String GetNextLevel(int currentLevelID,LevelList _list){
        for (LevelInfo obj: _list){
            if ((obj.getLevelID()-1)==currentLevelID){
                return obj.getLevelName();
            }
        }
        return "-";
    }

    /**
     * Flags the level with ID 1 as current and clears every other one, writing each level, then
     * resets every category the same way SetNextLevel does.
     */
    public static void SetZeroLevel(Context ctx,LevelList _levelList,CategoryList _categoryList,DataBaseAdapter db){
        for (LevelInfo obj: _levelList) {
            if (obj.getLevelID()==1) {
                obj.setLevelIsCurrent(1);
            } else {
                obj.setLevelIsCurrent(0);
            }
            LevelList.UpdateLevel(ctx, obj, db);
        }
        for (CategoryInfo obj: _categoryList) {
            obj.setCategoryValue(80);
            obj.setCategoryClickLastDead(0);
            CategoryList.UpdateCategory(ctx, obj, db);
        }
    }

}
