// Stand-in for the HighLight guide library's zhy.com.highlight.shape.RectLightShape
// (com.isanwenyu.highlight:highlight, not served by any registry): lights the target's rectangle.
package zhy.com.highlight.shape;

import android.graphics.Path;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {
    @Override
    public void shape(Path path, RectF rectF) {
        path.addRect(rectF, Path.Direction.CW);
    }
}
