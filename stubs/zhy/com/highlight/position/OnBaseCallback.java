// Stand-in for the HighLight guide library's zhy.com.highlight.position.OnBaseCallback
// (com.isanwenyu.highlight:highlight, not served by any registry): a tip position with an offset.
package zhy.com.highlight.position;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback implements HighLight.OnPosCallback {
    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }
}
