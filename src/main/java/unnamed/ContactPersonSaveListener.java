package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateAssocationContactPersonActivity;

public class ContactPersonSaveListener implements OnClickListener {
	final CreateAssocationContactPersonActivity activity;

	public ContactPersonSaveListener(CreateAssocationContactPersonActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		CreateAssocationContactPersonActivity.setInputValue(activity, CreateAssocationContactPersonActivity.getContentInput(activity).getText().toString());
		// The "content" extra is written before the emptiness check, so the intent holds the text
		// even when the save is refused.
		CreateAssocationContactPersonActivity.getLaunchIntent(activity).putExtra("content", CreateAssocationContactPersonActivity.getInputValue(activity));
		 if(!CreateAssocationContactPersonActivity.getInputValue(activity).isEmpty()){		//输入不为空 (String)
			 // Code 5 sets this screen's result apart from codes 1 to 4, which the other save
			 // listeners in this package use.
			 activity.setResult(5, CreateAssocationContactPersonActivity.getLaunchIntent(activity));				
             activity.finish();
         }else{
       	 Toast.makeText(activity, "请输入联系人信息", Toast.LENGTH_SHORT).show();
         } 		
	}

}
