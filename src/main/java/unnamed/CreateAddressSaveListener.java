package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateAssocationAddressActivity;

public class CreateAddressSaveListener implements OnClickListener {

	final CreateAssocationAddressActivity activity;
	
	public CreateAddressSaveListener(CreateAssocationAddressActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		CreateAssocationAddressActivity.setInputValue(activity, CreateAssocationAddressActivity.getContentInput(activity).getText().toString());
		// The extra is written before validation, so it is present even when the save is refused.
		CreateAssocationAddressActivity.getLaunchIntent(activity).putExtra("content", CreateAssocationAddressActivity.getInputValue(activity));
		 if(!CreateAssocationAddressActivity.getInputValue(activity).isEmpty()){		//输入不为空 (String)
			 // Result code 2 identifies the address screen among the codes 1 to 5 the save
			 // listeners here use.
			 activity.setResult(2, CreateAssocationAddressActivity.getLaunchIntent(activity));				
             activity.finish();
         }else{
       	 Toast.makeText(activity, "请输入活动地址", Toast.LENGTH_SHORT).show();
         } 
	}

}
