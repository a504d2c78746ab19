package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateAssociationNameActivity;

public  class NameSaveListener implements OnClickListener {
	final CreateAssociationNameActivity activity;
	
	public NameSaveListener(CreateAssociationNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CreateAssociationNameActivity.setInputValue(activity, CreateAssociationNameActivity.getContentInput(activity).getText().toString());
		// Written before the check, so the extra is present even when the save is refused.
		CreateAssociationNameActivity.getLaunchIntent(activity).putExtra("content", CreateAssociationNameActivity.getInputValue(activity));
		 if(!CreateAssociationNameActivity.getInputValue(activity).isEmpty()){		//输入不为空 (String)
			 // Result code 1 identifies the name screen among the codes 1 to 5 the save listeners
			 // here use.
			 activity.setResult(1, CreateAssociationNameActivity.getLaunchIntent(activity));				
             activity.finish();
         }else{
        	 Toast.makeText(activity, "请输入活动名称", Toast.LENGTH_SHORT).show();
         } 
	}

}
