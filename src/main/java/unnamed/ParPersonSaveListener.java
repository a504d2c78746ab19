package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateAssocationParPersonActivity;

public class ParPersonSaveListener implements OnClickListener {
	
	final CreateAssocationParPersonActivity activity;
	
	public ParPersonSaveListener(CreateAssocationParPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CreateAssocationParPersonActivity.setInputValue(activity, CreateAssocationParPersonActivity.getContentInput(activity).getText().toString());
		// The extra is written before validation, so the intent holds the text even when it is
		// rejected.
		CreateAssocationParPersonActivity.getLaunchIntent(activity).putExtra("content", CreateAssocationParPersonActivity.getInputValue(activity));
		 // Because of short-circuiting, empty text is accepted without calling isSmallInteger.
		 if (CreateAssocationParPersonActivity.getInputValue(activity).isEmpty() || AppUtils.isSmallInteger(CreateAssocationParPersonActivity.getInputValue(activity))){		//输入为空或则为0-999的整数 (String)
			 // Code 3 marks this screen among the result codes 1 to 5 used by the save listeners
			 // here.
			 activity.setResult(3, CreateAssocationParPersonActivity.getLaunchIntent(activity));			
             activity.finish();
         }else{
        	 Toast.makeText(activity, "请输入0~999以内的整数，或者不输入", Toast.LENGTH_SHORT).show();
         } 		
	}

}
