/*
 * A HorizontalScrollView that passes each scroll change to one registered ScrollHorViewListener
 * after the base handling has run. Only one listener is kept: setting another replaces it, and
 * setting null stops the forwarding.
 */
package obmerel.simgame_5;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ScrollViewHorExt extends HorizontalScrollView {

    private ScrollHorViewListener scrollViewListener = null;

    public ScrollViewHorExt(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollViewHorExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewHorExt(Context context) {
        super(context);
    }

    public void setScrollViewListener(ScrollHorViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
