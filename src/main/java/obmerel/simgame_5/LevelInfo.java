package obmerel.simgame_5;

/**
 * Holds one level row. The int fields default to 0 and the name defaults to an empty string until
 * set.
 */
public class LevelInfo {

	private int levelID = 0; 
	/**
	 * Unlike the other classes' names, this name is a String, not an int.
	 */
	private String levelName = "";
	private int levelIsCurrent = 0;
	/**
	 * Only stored here; nothing in this class compares scores against it.
	 */
	private int levelNextScore = 0;
	private int levelImagePath = 0;
	/**
	 * @return the levelID
	 */
	public int getLevelID() {
		return levelID;
	}
	/**
	 * @param levelID the levelID to set
	 */
	public void setLevelID(int levelID) {
		this.levelID = levelID;
	}
	/**
	 * @return the levelName
	 */
	public String getLevelName() {
		return levelName;
	}
	/**
	 * @param levelName the levelName to set
	 */
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	/**
	 * @return the levelIsCurrent
	 */
	public int getLevelIsCurrent() {
		return levelIsCurrent;
	}
	/**
	 * @param levelIsCurrent the levelIsCurrent to set
	 */
	public void setLevelIsCurrent(int levelIsCurrent) {
		this.levelIsCurrent = levelIsCurrent;
	}
	/**
	 * @return the levelNextScore
	 */
	public int getLevelNextScore() {
		return levelNextScore;
	}
	/**
	 * @param levelNextScore the levelNextScore to set
	 */
	public void setLevelNextScore(int levelNextScore) {
		this.levelNextScore = levelNextScore;
	}
	/**
	 * @return the levelImagePath
	 */
	public int getLevelImagePath() {
		return levelImagePath;
	}
	/**
	 * @param levelImagePath the levelImagePath to set
	 */
	public void setLevelImagePath(int levelImagePath) {
		this.levelImagePath = levelImagePath;
	}

}
