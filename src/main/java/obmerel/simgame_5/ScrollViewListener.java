/*
 * Callback that receives the new and old scroll positions of a ScrollViewExt.
 */
package obmerel.simgame_5;

public interface ScrollViewListener {
    void onScrollChanged(ScrollViewExt scrollView,
                                int x, int y, int oldx, int oldy);
}
