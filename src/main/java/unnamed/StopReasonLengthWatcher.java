/*
 * Caps the stop-reason input of StopActivityReasonActivity at 50 characters; it does its work in
 * onTextChanged only.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Toast;

import com.selmeria.associationorientation.StopActivityReasonActivity;

public class StopReasonLengthWatcher implements TextWatcher {
    final StopActivityReasonActivity activity;

    public StopReasonLengthWatcher(StopActivityReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads the field itself rather than the charSequence argument.
        Editable editable = StopActivityReasonActivity.getReasonInput(activity).getText();
        int len = editable.length();
        if(len > 50)
        {
            Toast.makeText(activity,"最多输入50个字",Toast.LENGTH_SHORT).show();
            // Past 50 characters, the first 50 are kept wherever the new text was typed, and the
            // cursor is restored. setText fires this watcher again, but the length is then 50, so
            // there is no further truncation.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0,50);
            StopActivityReasonActivity.getReasonInput(activity).setText(newStr);
            // setText installs new content, so the Editable is fetched again before the cursor is
            // placed.
            editable = StopActivityReasonActivity.getReasonInput(activity).getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if(selEndIndex > newLen)
            {
                // Example: 53 characters with the cursor at 53 leave the cursor at 50; a cursor at
                // 10 stays at 10.
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
