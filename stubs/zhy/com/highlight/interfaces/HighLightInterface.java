// Stand-in for the HighLight guide library's zhy.com.highlight.interfaces.HighLightInterface
// (com.isanwenyu.highlight:highlight, not served by any registry): the two callbacks the app uses.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {
    /** Called once the anchor has been laid out, so target views have their place on screen. */
    interface OnLayoutCallback {
        void onLayouted();
    }

    /** Called when the person taps the guide layer. */
    interface OnClickCallback {
        void onClick();
    }
}
