// Stand-in for the HighLight guide library's zhy.com.highlight.position.OnBottomPosCallback
// (com.isanwenyu.highlight:highlight, not served by any registry).
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnBottomPosCallback extends OnBaseCallback {
    public OnBottomPosCallback() {
    }

    public OnBottomPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        // Below the target, lined up with its right edge.
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.bottom + offset;
    }
}
