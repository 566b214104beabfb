/*
 * Reads all event rows from a DataBaseAdapter cursor into EventInfo objects, finds one by ID in
 * such a list, and inserts a single event through an adapter supplied by the caller.
 */
package obmerel.simgame_5;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class EventList extends ArrayList<EventInfo>{
	public static EventList GetEventFullList(Context ctx, DataBaseAdapter db){
		EventList _list = new EventList();
		Cursor c = db.GetEventFullList();
		// An empty result skips the loop and returns an empty list; the cursor is closed in both
		// cases.
		if (c.moveToFirst()) {
			do {
				_list.add(FillEvent(c));
			} while (c.moveToNext());
		}
		// после выборки обязательно закрываем курсор
		c.close();

		return _list;
	}
	
	//Fill EventInfo via Cursor
	private static EventInfo FillEvent(Cursor c){
		// Every column is read by name as an int, so the cursor must contain each of these
		// columns.
		EventInfo _obj = new EventInfo();
		_obj.set_eventID(c.getInt(c.getColumnIndex("EventID")));
		_obj.set_eventName(c.getInt(c.getColumnIndex("EventName")));
		_obj.set_eventAdvice(c.getInt(c.getColumnIndex("EventAdvice")));
		_obj.set_eventCategory1(c.getInt(c.getColumnIndex("EventCategory1")));
		_obj.set_eventCategory2(c.getInt(c.getColumnIndex("EventCategory2")));
		_obj.set_eventCategory3(c.getInt(c.getColumnIndex("EventCategory3")));
		_obj.set_eventMoney(c.getInt(c.getColumnIndex("EventMoney")));
		_obj.set_eventChance(c.getInt(c.getColumnIndex("EventChance")));
		_obj.set_eventMusicID(c.getInt(c.getColumnIndex("EventMusicID")));
		return _obj;
	}	
	
	/**
	 * Returns the first event with the given ID, or null when none matches.
	 */
	public static EventInfo GetEventByID(int ID, EventList _list){
		for (EventInfo obj : _list){
			if (obj.get_eventID()==ID){
				return obj;
			}
		}
		return null;
	}	
	
	/**
	 * Uses the caller's adapter as given, without opening or closing it.
	 */
	public static void InsertEvent(Context ctx, EventInfo eve, DataBaseAdapter db){
		db.InsertEvent(eve.get_eventID(), eve.get_eventName(), eve.get_eventAdvice(), eve.get_eventCategory1(), eve.get_eventCategory2(), eve.get_eventCategory3(), eve.get_eventMoney(), eve.get_eventChance(), eve.get_eventMusicID());
	}
	
}
