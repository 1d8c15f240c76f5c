/*
 * Builds a date-and-time picker whose range runs from the current moment to a fixed end date and
 * which starts on now. The chosen moment is handed to the repair detail screen as a "yyyy-MM-dd
 * HH:mm:ss" string.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view.RepairDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.TimePickerView;

public class DatePickerHelper {
    public static TimePickerView createDatePicker(final Context context) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 30);

        TimePickerView pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The context must be a RepairDetailActivity; any other Context makes this cast
                // throw when a time is picked.
                String time = formatDate(date);
                ((RepairDetailActivity) context).setServiceTime(time);
            }
        })
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(true)
                .setTextColorCenter(Color.BLACK)
                .setContentSize(20)
                .setDate(selectedDate)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setRangDate(startDate, endDate)
                .build();
        return pvCustomTime;
    }

    private static String formatDate(Date date) {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // output uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
}
