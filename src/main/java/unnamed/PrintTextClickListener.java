/*
 * Prints the current text of TestActivity's input field to standard output when the view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.selmeria.associationorientation.TestActivity;

public class PrintTextClickListener implements View.OnClickListener {
    final TestActivity activity;

    public PrintTextClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TestActivity.getInputText(activity).getText();//获取EditText的文字
        // On Android, standard output is routed to logcat.
        System.out.println(TestActivity.getInputText(activity).getText().toString());//EditText的文字输出到控制台
    }
}
