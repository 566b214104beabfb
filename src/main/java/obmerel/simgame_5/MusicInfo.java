/*
 * Holds one music row from the database: an ID and an int path value, both 0 until set.
 */
package obmerel.simgame_5;

public class MusicInfo {
    private int musicID = 0;
    private int musicPath = 0;

    public int getMusicID() {
        return musicID;
    }

    public void setMusicID(int musicID) {
        this.musicID = musicID;
    }

    public int getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(int musicPath) {
        this.musicPath = musicPath;
    }
}
