/*
 * Loads every person row from the database into a PersonInfo list in cursor order and finds a
 * person by ID or by level; both lookups return null when nothing matches. InsertPerson writes one
 * person through the caller's open adapter.
 */
package obmerel.simgame_5;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class PersonList extends ArrayList<PersonInfo> {

   public static PersonList GetPersonFullList(Context ctx,DataBaseAdapter db){
        PersonList _list = new PersonList();
        Cursor c =  db.GetPersonFullList();
		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				// Adding person to list
                _list.add(FillPerson(c));
			} while (c.moveToNext());
		}
		c.close();

		// return person list
		return _list;
	}

    private static PersonInfo FillPerson(Cursor c) {
        PersonInfo _obj = new PersonInfo();
        _obj.setPersonID(c.getInt(c.getColumnIndex("PersonID")));
        _obj.setPersonName(c.getInt(c.getColumnIndex("PersonName")));
        _obj.setPersonLevelID(c.getInt(c.getColumnIndex("PersonLevelID")));
        _obj.setPersonImageID(c.getInt(c.getColumnIndex("PersonImageID")));

		return _obj;
	}

    public static PersonInfo GetPersonByID(int ID,PersonList _list ){
        for (PersonInfo obj: _list) {
            if (obj.getPersonID()==ID){
                return obj;
            }
        }
        return null;
    }

    // a person covers the levels from its own level up to the next person's level
    public static PersonInfo GetPersonByLevel(int levelID,PersonList _list ){
        for (int i=0;i<_list.size();i++ ){
            if (i>=_list.size()-1){
                if (levelID>=_list.get(i).getPersonLevelID()) {
                    return _list.get(i);
                }
            }else {
                if (levelID >= _list.get(i).getPersonLevelID() && levelID < _list.get(i + 1).getPersonLevelID()) {
                    return _list.get(i);
                }
            }
        }
        return null;
    }

    public static void InsertPerson(Context ctx,PersonInfo per,DataBaseAdapter db){
        db.InsertPerson(per.getPersonID(),per.getPersonName(),per.getPersonLevelID(),per.getPersonImageID());
    }

}
