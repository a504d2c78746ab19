/*
 * Keeps the search screen in step with the search box. With text, the side button reads "搜索" and
 * the clear button shows; when the box is empty, the button reads "取消", history is reloaded, the
 * hot-key, hint and history views return and the results are hidden.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selmeria.associationorientation.SearchActivity;

public class SearchTextWatcher implements TextWatcher {

	final SearchActivity activity;
	
	public SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(!SearchActivity.getSearchInput(activity).getText().toString().equals("")){
			// SearchButtonClickListener reads this label: "搜索" makes its tap search, and any other
			// label makes it close the screen.
			SearchActivity.getMoreButton(activity).setText("搜索");
			SearchActivity.getClearButton(activity).setVisibility(View.VISIBLE);
		}else{
			SearchActivity.getMoreButton(activity).setText("取消");
			SearchActivity.getClearButton(activity).setVisibility(View.GONE);
			// The history list is emptied before reloadHistory runs.
			if(SearchActivity.getHistoryItems(activity).size()!=0){
				
				SearchActivity.getHistoryItems(activity).clear();
			}
			SearchActivity.reloadHistory(activity);
			
			SearchActivity.getHintTextView(activity).setVisibility(View.VISIBLE);
			SearchActivity.getLoadingLayout(activity).setVisibility(View.VISIBLE);
			SearchActivity.getHotKeyLayout(activity).setVisibility(View.VISIBLE);
			SearchActivity.getEmptyLayout(activity).setVisibility(View.GONE);
			SearchActivity.getResultListView(activity).setVisibility(View.GONE);
			SearchActivity.getClearHistoryView(activity).setVisibility(View.VISIBLE);
			SearchActivity.getHistoryAdapter(activity).notifyDataSetChanged();
		}
	
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
