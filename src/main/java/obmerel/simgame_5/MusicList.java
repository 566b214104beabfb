/*
 * Loads every music row from the database into a MusicInfo list in cursor order, and finds an
 * entry by ID, with null when none matches. InsertMusic writes one entry through the adapter
 * passed in, which the caller keeps open.
 */
package obmerel.simgame_5;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class MusicList extends ArrayList<MusicInfo> {

    public static MusicList GetMusicFullList(Context ctx,DataBaseAdapter db){
        MusicList _list = new MusicList();
        Cursor c =  db.GetMusicFullList();
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                // Adding music to list
                _list.add(FillMusic(c));
            } while (c.moveToNext());
        }
        c.close();

        // return music list
        return _list;
    }

    /**
     * Reads MusicID and MusicPath by column name, so the query must return both.
     */
    private static MusicInfo FillMusic(Cursor c) {
        MusicInfo _obj = new MusicInfo();
        _obj.setMusicID(c.getInt(c.getColumnIndex("MusicID")));
        _obj.setMusicPath(c.getInt(c.getColumnIndex("MusicPath")));

        return _obj;
    }

    public static MusicInfo GetMusicByID(int ID,MusicList _list ){
        for (MusicInfo obj: _list) {
            if (obj.getMusicID()==ID){
                return obj;
            }
        }
        return null;
    }

    public static void InsertMusic(Context ctx,MusicInfo mus,DataBaseAdapter db){
        db.InsertMusic(mus.getMusicID(),mus.getMusicPath());
    }

}
