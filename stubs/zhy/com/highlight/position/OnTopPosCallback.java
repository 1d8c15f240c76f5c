// Stand-in for the HighLight guide library's zhy.com.highlight.position.OnTopPosCallback
// (com.isanwenyu.highlight:highlight, not served by any registry).
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnTopPosCallback extends OnBaseCallback {
    public OnTopPosCallback() {
    }

    public OnTopPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        // Above the target, lined up with its right edge.
        marginInfo.rightMargin = rightMargin;
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
    }
}
