/*
 * Callback that a ScrollViewHorExt invokes with its new and old scroll positions.
 */
package obmerel.simgame_5;

public interface ScrollHorViewListener {
    void onScrollChanged(ScrollViewHorExt scrollView,
                                int x,int y,int oldx,int oldy);
}
