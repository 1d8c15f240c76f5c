// Stand-in for SmartRefreshLayout 1.0.5 com.scwang.smartrefresh.layout.constant.SpinnerStyle (not
// served by any registry): how a header or footer moves. The stand-in draws every style as
// Translate (the header or footer moves in with the content).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
