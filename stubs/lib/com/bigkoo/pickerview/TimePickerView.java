// Stand-in for com.bigkoo.pickerview.TimePickerView (a date/time wheel picker).
// Written from the app's calls only (SelectByConditionActivity: new TimePickerView(this,
// Type.YEAR_MONTH_DAY), setCyclic, setTitle, setTime, setOnTimeSelectListener, show). show()
// opens an android.app.DatePickerDialog; its OK hands the picked day at 00:00 to the listener.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH}

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private boolean cyclic;
    private String title;
    private Date time;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    /** Kept for the caller; the date dialog has no wheels to wrap. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(Date date) {
        this.time = date;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        Calendar cal = Calendar.getInstance();
        if (time != null) {
            cal.setTime(time);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth, 0, 0, 0);
                Date date = picked.getTime();
                time = date;
                if (listener != null) {
                    listener.onTimeSelect(date);
                }
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.show();
    }
}
