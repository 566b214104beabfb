/*
 * Plain holder for one doing row; DoingList.GetDoingFullList returns lists of these. Besides its
 * accessors, it keeps one rule: IsContainDoingIDinMinimumLevel parses the ';'-separated list of
 * needed IDs. The job helpers in DoingList use that list, and the tests show job 201 listing
 * "139;153" and asking for both items until each has a buy count of 1.
 */
package obmerel.simgame_5;

/**
 * Holds one doing row: an item to wear or a job. Every field is an int but the description and
 * DoingMinimumLevelID, which stay empty strings until set; the ints stay 0.
 */
public class DoingInfo {
	private int doingID = 0;
	private int doingName = 0;
	private String doingDescription = "";
	private int doingIsActive = 0;
	private int doingLevelScore = 0;
	private int doingCategory1 = 0;
	private int doingCategory2 = 0;
	private int doingCategory3 = 0;
	private int doingImageID = 0;
	/**
	 * The doing IDs that this doing needs, separated by ';'. An empty text or "0" lists none.
	 */
	private String doingMinimumLevelID = "";
	/**
	 * For item 139 the seeded value is -600, and DoingList's job text shows it as "600$", so a
	 * price is stored as a negative amount.
	 */
	private int doingMoney = 0;
	private int doingMoneyMulty = 0;
	private int doingCategoryID = 0;
	private int doingEventID = 0;
	/**
	 * A needed item is listed for buying while this is 0 and dropped once it is 1, as the tests
	 * show. Utility.SetDead sets it back to 0 on every row.
	 */
	private int doingBuyCount = 0;
	private int doingMusicID = 0;
	private int doingBuyIsSingle = 0;
	/**
	 * Links the item to an ItemCategory row; the seeded item 139 has 2.
	 */
	private int doingItemCategoryID = 0;

	/**
	 * True when ID is one of the doing IDs listed in DoingMinimumLevelID.
	 */
	public boolean IsContainDoingIDinMinimumLevel(int ID) {
		// "139;153" splits into "139" and "153"; an empty text splits into a single empty piece,
		// which the length check below skips.
		for (String s : doingMinimumLevelID.split(";")) {
			// Trimming lets pieces with spaces around them, such as "139; 153", still parse.
			s = s.trim();
			// The length and "0" checks come before parseInt, so empty pieces and the "0"
			// placeholder are never parsed and never match, not even for ID 0. Matching compares
			// whole numbers, so 13 does not match "139". A piece that is not a number makes
			// parseInt throw NumberFormatException.
			if (s.length() > 0 && !s.equals("0") && Integer.parseInt(s) == ID) {
				return true;
			}
		}
		// Reached when no piece equals ID, which includes every call on an empty text or "0".
		return false;
	}

	public int getDoingID() {
		return doingID;
	}

	public void setDoingID(int doingID) {
		this.doingID = doingID;
	}

	public int getDoingName() {
		return doingName;
	}

	public void setDoingName(int doingName) {
		this.doingName = doingName;
	}

	public String getDoingDescription() {
		return doingDescription;
	}

	public void setDoingDescription(String doingDescription) {
		this.doingDescription = doingDescription;
	}

	public int getDoingIsActive() {
		return doingIsActive;
	}

	public void setDoingIsActive(int doingIsActive) {
		this.doingIsActive = doingIsActive;
	}

	public int getDoingLevelScore() {
		return doingLevelScore;
	}

	public void setDoingLevelScore(int doingLevelScore) {
		this.doingLevelScore = doingLevelScore;
	}

	public int getDoingCategory1() {
		return doingCategory1;
	}

	public void setDoingCategory1(int doingCategory1) {
		this.doingCategory1 = doingCategory1;
	}

	public int getDoingCategory2() {
		return doingCategory2;
	}

	public void setDoingCategory2(int doingCategory2) {
		this.doingCategory2 = doingCategory2;
	}

	public int getDoingCategory3() {
		return doingCategory3;
	}

	public void setDoingCategory3(int doingCategory3) {
		this.doingCategory3 = doingCategory3;
	}

	public int getDoingImageID() {
		return doingImageID;
	}

	public void setDoingImageID(int doingImageID) {
		this.doingImageID = doingImageID;
	}

	public String getDoingMinimumLevelID() {
		return doingMinimumLevelID;
	}

	public void setDoingMinimumLevelID(String doingMinimumLevelID) {
		this.doingMinimumLevelID = doingMinimumLevelID;
	}

	public int getDoingMoney() {
		return doingMoney;
	}

	public void setDoingMoney(int doingMoney) {
		this.doingMoney = doingMoney;
	}

	public int getDoingMoneyMulty() {
		return doingMoneyMulty;
	}

	public void setDoingMoneyMulty(int doingMoneyMulty) {
		this.doingMoneyMulty = doingMoneyMulty;
	}

	public int getDoingCategoryID() {
		return doingCategoryID;
	}

	public void setDoingCategoryID(int doingCategoryID) {
		this.doingCategoryID = doingCategoryID;
	}

	public int getDoingEventID() {
		return doingEventID;
	}

	public void setDoingEventID(int doingEventID) {
		this.doingEventID = doingEventID;
	}

	public int getDoingBuyCount() {
		return doingBuyCount;
	}

	public void setDoingBuyCount(int doingBuyCount) {
		this.doingBuyCount = doingBuyCount;
	}

	public int getDoingMusicID() {
		return doingMusicID;
	}

	public void setDoingMusicID(int doingMusicID) {
		this.doingMusicID = doingMusicID;
	}

	public int getDoingBuyIsSingle() {
		return doingBuyIsSingle;
	}

	public void setDoingBuyIsSingle(int doingBuyIsSingle) {
		this.doingBuyIsSingle = doingBuyIsSingle;
	}

	public int getDoingItemCategoryID() {
		return doingItemCategoryID;
	}

	public void setDoingItemCategoryID(int doingItemCategoryID) {
		this.doingItemCategoryID = doingItemCategoryID;
	}
}
