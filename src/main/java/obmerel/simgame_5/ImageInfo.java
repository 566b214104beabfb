package obmerel.simgame_5;

/**
 * Row of the image table. Both fields stay 0 until filled.
 */
public class ImageInfo {
    private int imageID = 0;
    private int imagePath = 0;

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public int getImagePath() {
        return imagePath;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }
}
