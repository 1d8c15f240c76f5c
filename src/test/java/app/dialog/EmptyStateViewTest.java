package app.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EmptyStateViewTest {

    @Test
    public void anEmptyListShowsTheMessageAndIconItsScreenGives() {
        EmptyStateView empty = new EmptyStateView(RuntimeEnvironment.getApplication());
        empty.showMessage("暂无楼栋信息", R.drawable.empty_no_search_home);
        assertEquals("暂无楼栋信息", ((TextView) empty.getView().findViewById(R.id.empty_view_tv_msg)).getText().toString());
        ImageView icon = empty.getView().findViewById(R.id.empty_view_iv_icon);
        assertEquals(R.drawable.empty_no_search_home, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());

        empty.showNetworkError();
        assertEquals(R.drawable.empty_no_wifi, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
