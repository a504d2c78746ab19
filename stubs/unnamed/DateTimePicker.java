/*
 * Replacement for the date/time picker library's picker (Bigkoo Android-PickerView, not served by
 * any registry), built on the framework dialogs: show() opens a DatePickerDialog and then a
 * TimePickerDialog, both seeded with the date given to setDate (or the last one picked); on
 * confirm the DateSelectCallback gets the chosen Date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class DateTimePicker {

	private final Context context;
	private final Calendar calendar = Calendar.getInstance();
	private boolean cancelable = true;
	private DateSelectCallback callback;

	public DateTimePicker(Context context, PickerType type) {
		// 只用到 PickerType.ALL: 先选日期再选时间
		this.context = context;
	}

	public void setDate(Date date) {
		calendar.setTime(date);
	}

	/** 框架对话框自己决定滚轮是否循环, 这里不起作用 */
	public void setCyclic(boolean cyclic) {
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setOnDateSelectListener(DateSelectCallback callback) {
		this.callback = callback;
	}

	public void show() {
		DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				Calendar picked = (Calendar) calendar.clone();
				picked.set(year, month, dayOfMonth);
				showTime(picked);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	// PickerType.ALL: 选完日期再选时间
	private void showTime(final Calendar picked) {
		TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
				picked.set(Calendar.MINUTE, minute);
				picked.set(Calendar.SECOND, 0);
				picked.set(Calendar.MILLISECOND, 0);
				select(picked.getTime());
			}
		}, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true);
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	/** 选定: 记住该时间并通知回调 */
	void select(Date date) {
		calendar.setTime(date);
		if (callback != null) callback.onDateSelected(date);
	}
}
