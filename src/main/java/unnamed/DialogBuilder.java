/*
 * Builds a themed StyledDialog from dialog_normal_layout through chained setters that only store
 * text and listeners until create() inflates the layout. create() fills the title, shows each
 * button only when its text was set, routes clicks through PositiveClickListener and
 * NegativeClickListener, and then fills either the input box or the custom view area. The click
 * classes read the package-private listener fields at click time. getInputText reads the box that
 * create() looked up, so it works only after create() and only when input text was given.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

public class DialogBuilder {
	private Context context;

	private String title;
	private String inputText;
	private EditText inputEdit;
	private String positiveText;
	private View customView;
	private String negativeText;
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	public DialogBuilder setInputText(String input) {
		this.inputText = input;
		return this;
	}

	public String getInputText() {
		// inputEdit stays null unless create() ran with input text set; appending "" turns the
		// Editable into a String.
		return inputEdit.getText() + "";
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DialogBuilder setPositiveButton(String positiveText,
			final DialogInterface.OnClickListener listener) {
		this.positiveText = positiveText;
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setNegativeButton(String negativeText,
			final DialogInterface.OnClickListener listener) {
		this.negativeText = negativeText;
		this.negativeListener = listener;
		return this;
	}

	public StyledDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final StyledDialog dialog = new StyledDialog(context, R.style.Dialog);
		View layout = inflater.inflate(R.layout.dialog_normal_layout, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// set the dialog title
		((TextView) layout.findViewById(R.id.title)).setText(title);
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton))
					.setText(positiveText);
			// The listener receives the dialog and must dismiss it itself; a button with text but
			// no listener is shown yet does nothing when pressed.
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new PositiveClickListener(
								this, dialog));
			}
		} else {
			layout.findViewById(R.id.positiveButton).setVisibility(
					View.GONE);
		}
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new NegativeClickListener(
								this, dialog));
			}
		} else {
			layout.findViewById(R.id.negativeButton).setVisibility(
					View.GONE);
		}
		// set the input text
		if (inputText != null) {
			inputEdit = (EditText) layout.findViewById(R.id.et_input);
			inputEdit.setMaxLines(6);
			// title must be non-null whenever input text is set, since equals is called on it;
			// these two titles cap input at 20 and 300 characters, and other titles leave it
			// uncapped.
			if (title.equals("社团口号"))
				inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
			if (title.equals("社团介绍"))
				inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
			inputEdit.setText(inputText);
		} else if (customView != null) {
			// if no input text just set the custom view
			((LinearLayout) layout.findViewById(R.id.ll_custom))
					.removeAllViews();
			((LinearLayout) layout.findViewById(R.id.ll_custom)).addView(
					customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.FILL_PARENT));
		}
		dialog.setContentView(layout);
		return dialog;
	}
}
