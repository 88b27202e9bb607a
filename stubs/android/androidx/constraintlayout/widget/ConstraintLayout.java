// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (not served as a jar here): stacks its children vertically.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = super.generateLayoutParams(attrs);
        // 0dp means "fill the constraints": take the full width, and the content's height.
        if (params.width == 0) {
            params.width = LayoutParams.MATCH_PARENT;
        }
        if (params.height == 0) {
            params.height = LayoutParams.WRAP_CONTENT;
        }
        return params;
    }
}
