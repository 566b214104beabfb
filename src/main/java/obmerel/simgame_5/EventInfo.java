package obmerel.simgame_5;

/**
 * Holds one event row. Every field is an int and stays 0 until set; EventList.FillEvent fills each
 * field from the column of the matching name.
 */
public class EventInfo {
	private int _eventID=0;
	/**
	 * Name and advice are stored as ints, not text, and are read with getInt.
	 */
	private int _eventName=0;
	private int _eventAdvice=0;
	private int _eventCategory1=0;
	private int _eventCategory2=0;
	private int _eventCategory3=0;
	private int _eventMoney=0;
	/**
	 * No range is checked here; any int read from the EventChance column is stored as is.
	 */
	private int _eventChance=0;
	private int _eventMusicID=0;
	/**
	 * @return the _eventID
	 */
	public int get_eventID() {
		return _eventID;
	}
	/**
	 * @param _eventID the _eventID to set
	 */
	public void set_eventID(int _eventID) {
		this._eventID = _eventID;
	}
	/**
	 * @return the _eventName
	 */
	public int get_eventName() {
		return _eventName;
	}
	/**
	 * @param _eventName the _eventName to set
	 */
	public void set_eventName(int _eventName) {
		this._eventName = _eventName;
	}
	/**
	 * @return the _eventAdvice
	 */
	public int get_eventAdvice() {
		return _eventAdvice;
	}
	/**
	 * @param _eventAdvice the _eventAdvice to set
	 */
	public void set_eventAdvice(int _eventAdvice) {
		this._eventAdvice = _eventAdvice;
	}
	/**
	 * @return the _eventCategory1
	 */
	public int get_eventCategory1() {
		return _eventCategory1;
	}
	/**
	 * @param _eventCategory1 the _eventCategory1 to set
	 */
	public void set_eventCategory1(int _eventCategory1) {
		this._eventCategory1 = _eventCategory1;
	}
	/**
	 * @return the _eventCategory2
	 */
	public int get_eventCategory2() {
		return _eventCategory2;
	}
	/**
	 * @param _eventCategory2 the _eventCategory2 to set
	 */
	public void set_eventCategory2(int _eventCategory2) {
		this._eventCategory2 = _eventCategory2;
	}
	/**
	 * @return the _eventCategory3
	 */
	public int get_eventCategory3() {
		return _eventCategory3;
	}
	/**
	 * @param _eventCategory3 the _eventCategory3 to set
	 */
	public void set_eventCategory3(int _eventCategory3) {
		this._eventCategory3 = _eventCategory3;
	}
	/**
	 * @return the _eventMoney
	 */
	public int get_eventMoney() {
		return _eventMoney;
	}
	/**
	 * @param _eventMoney the _eventMoney to set
	 */
	public void set_eventMoney(int _eventMoney) {
		this._eventMoney = _eventMoney;
	}
	/**
	 * @return the _eventChance
	 */
	public int get_eventChance() {
		return _eventChance;
	}
	/**
	 * @param _eventChance the _eventChance to set
	 */
	public void set_eventChance(int _eventChance) {
		this._eventChance = _eventChance;
	}
	/**
	 * @return the _eventMusicID
	 */
	public int get_eventMusicID() {
		return _eventMusicID;
	}
	/**
	 * @param _eventMusicID the _eventMusicID to set
	 */
	public void set_eventMusicID(int _eventMusicID) {
		this._eventMusicID = _eventMusicID;
	}

}
