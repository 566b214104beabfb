/*
 * Plain holder for one category row: CategoryList.FillCategory sets every field from a cursor row,
 * and CategoryList's insert and update helpers read them back out, passing them on to
 * DataBaseAdapter. Nothing here checks or limits the values.
 */
package obmerel.simgame_5;

/**
 * Holds one category row. The name is a string resource ID; the int fields stay 0 and the
 * description an empty string until set.
 */
public class CategoryInfo {
	private int categoryID = 0;
	private int categoryName = 0;
	private String categoryDescription = "";
	/**
	 * A fresh install gives the first category 80, and each level advance sets every category back
	 * to 80, as GameDataTest shows.
	 */
	private int categoryValue = 0;
	/**
	 * UpdateCategoryShort never passes this field or the next two, so only UpdateCategory or
	 * InsertCategory write them; Utility.SetDead brings both click counters back to 0.
	 */
	private int categoryClickFree = 0;
	private int categoryClickLastDead = 0;
	private int categoryImageID = 0;

	public int getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(int categoryID) {
		this.categoryID = categoryID;
	}

	public int getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(int categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryDescription() {
		return categoryDescription;
	}

	public void setCategoryDescription(String categoryDescription) {
		this.categoryDescription = categoryDescription;
	}

	public int getCategoryValue() {
		return categoryValue;
	}

	public void setCategoryValue(int categoryValue) {
		this.categoryValue = categoryValue;
	}

	public int getCategoryClickFree() {
		return categoryClickFree;
	}

	public void setCategoryClickFree(int categoryClickFree) {
		this.categoryClickFree = categoryClickFree;
	}

	public int getCategoryClickLastDead() {
		return categoryClickLastDead;
	}

	public void setCategoryClickLastDead(int categoryClickLastDead) {
		this.categoryClickLastDead = categoryClickLastDead;
	}

	public int getCategoryImageID() {
		return categoryImageID;
	}

	public void setCategoryImageID(int categoryImageID) {
		this.categoryImageID = categoryImageID;
	}
}
