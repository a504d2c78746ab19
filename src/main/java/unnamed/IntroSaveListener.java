package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.selmeria.associationorientation.createassoc.CreateAssocationIntroActivity;

public class IntroSaveListener implements OnClickListener {
	final CreateAssocationIntroActivity activity;

	public IntroSaveListener(CreateAssocationIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CreateAssocationIntroActivity.setInputValue(activity, CreateAssocationIntroActivity.getContentInput(activity).getText().toString());
		// The extra is set before validation, so a refused save still leaves it in the intent.
		CreateAssocationIntroActivity.getLaunchIntent(activity).putExtra("content", CreateAssocationIntroActivity.getInputValue(activity));
		if(!CreateAssocationIntroActivity.getInputValue(activity).isEmpty()){		//输入不为空 (String)
			// Code 4 marks the intro screen; the other save listeners here use 1, 2, 3 and 5.
			activity.setResult(4, CreateAssocationIntroActivity.getLaunchIntent(activity));				
            activity.finish();
        }else{
      	 Toast.makeText(activity, "请输入活动介绍", Toast.LENGTH_SHORT).show();
        } 		
	}

}
