package obmerel.simgame_5;

/**
 * Holds one item category row; all fields default to 0 until set. Doing rows refer to a category
 * by this ID, and DoingList treats a DoingItemCategoryID of 0 or less as not a buyable item.
 */
public class ItemCategoryInfo {

	private int itemCategoryID = 0;
	/**
	 * The name is an int, and GetDoingListForBuyForJob passes it to Context.getString, so it must
	 * be a valid string resource ID.
	 */
	private int itemCategoryName=0;
	private int itemCategoryImage=0;
	private int itemCategoryDoingIDSelected=0;
	/**
	 * The order value is only stored here; nothing in this class sorts by it.
	 */
	private int itemCategoryOrder=0;
	private int itemCategoryType=0;
	/**
	 * @return the itemCategoryType
	 */
	public int getItemCategoryType() {
		return itemCategoryType;
	}
	/**
	 * @param itemCategoryType the itemCategoryType to set
	 */
	public void setItemCategoryType(int itemCategoryType) {
		this.itemCategoryType = itemCategoryType;
	}
	
	/**
	 * @return the itemCategoryID
	 */
	public int getItemCategoryID() {
		return itemCategoryID;
	}
	/**
	 * @param itemCategoryID the itemCategoryID to set
	 */
	public void setItemCategoryID(int itemCategoryID) {
		this.itemCategoryID = itemCategoryID;
	}
	/**
	 * @return the itemCategoryName
	 */
	public int getItemCategoryName() {
		return itemCategoryName;
	}
	/**
	 * @param itemCategoryName the itemCategoryName to set
	 */
	public void setItemCategoryName(int itemCategoryName) {
		this.itemCategoryName = itemCategoryName;
	}
	/**
	 * @return the itemCategoryImage
	 */
	public int getItemCategoryImage() {
		return itemCategoryImage;
	}
	/**
	 * @param itemCategoryImage the itemCategoryImage to set
	 */
	public void setItemCategoryImage(int itemCategoryImage) {
		this.itemCategoryImage = itemCategoryImage;
	}
	/**
	 * @return the itemCategoryDoingIDSelected
	 */
	public int getItemCategoryDoingIDSelected() {
		return itemCategoryDoingIDSelected;
	}
	/**
	 * @param itemCategoryDoingIDSelected the itemCategoryDoingIDSelected to set
	 */
	public void setItemCategoryDoingIDSelected(int itemCategoryDoingIDSelected) {
		this.itemCategoryDoingIDSelected = itemCategoryDoingIDSelected;
	}	
	public int getItemCategoryOrder() {
		return itemCategoryOrder;
	}
	/**
	 * @param itemCategoryOrder the itemCategoryOrder to set
	 */
	public void setItemCategoryOrder(int itemCategoryOrder) {
		this.itemCategoryOrder = itemCategoryOrder;
	}		
}
