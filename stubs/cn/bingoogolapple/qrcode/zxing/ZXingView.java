// Stand-in for BGA QRCode's cn.bingoogolapple.qrcode.zxing.ZXingView (not served by any
// registry): the ZXing-backed camera scanner; with no camera here it only has QRCodeView's plain
// behaviour.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
