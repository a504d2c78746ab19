/*
 * Deletes the photo shown in PhotoActivity once the user confirms, then closes the screen. When
 * the view count is not 1, it removes the current entry from the bitmap, path and view lists,
 * refreshes the pager, points BitmapSampler at the shortened lists and deletes the stored file for
 * each name in thumbnails. When only one image remains, it clears both BitmapSampler lists and all
 * stored formats.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmeria.associationorientation.PhotoActivity;

class PhotoDeleteConfirmListener implements DialogInterface.OnClickListener {
	final PhotoDeleteClickListener owner;
	
	PhotoDeleteConfirmListener(PhotoDeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (PhotoActivity.getImageViews(owner.activity).size() != 1) {
			// file name of the current image without directory and extension
			String secondTempPath = (String) owner.activity.imagePaths.get(PhotoActivity.getCurrentIndex(owner.activity));
        	// Keeps the text between the last slash and the last dot; e.g. /sdcard/pic3.jpg gives
        	// pic3, which is later deleted as pic3.JPEG.
        	secondTempPath = secondTempPath.substring(secondTempPath.lastIndexOf("/") + 1, secondTempPath.lastIndexOf("."));
        	
        	// The same current index is removed from bitmaps, imagePaths and the view list, so the
        	// three lists stay aligned.
        	owner.activity.bitmaps.remove(PhotoActivity.getCurrentIndex(owner.activity));
        	owner.activity.imagePaths.remove(PhotoActivity.getCurrentIndex(owner.activity));
        	owner.activity.thumbnails.add(secondTempPath);
        	
        	PhotoActivity.getViewPager(owner.activity).removeAllViews();
			PhotoActivity.getImageViews(owner.activity).remove(PhotoActivity.getCurrentIndex(owner.activity));
			PhotoActivity.getPagerAdapter(owner.activity).setViews(PhotoActivity.getImageViews(owner.activity));
			PhotoActivity.getPagerAdapter(owner.activity).notifyDataSetChanged();
			// BitmapSampler's static lists now refer to the activity's lists, and
			// PublishGridAdapter reads otherItems for its cells.
			BitmapSampler.items = owner.activity.bitmaps;
    		BitmapSampler.otherItems = owner.activity.imagePaths;
    		
    		for (int i = 0;i < owner.activity.thumbnails.size();i++) {
    			FormatStorage.deleteFormat(owner.activity.thumbnails.get(i) + ".JPEG");
    		}
    		
        	owner.activity.finish();  		
		}
		else {
			BitmapSampler.items.clear();
			BitmapSampler.otherItems.clear();
			
			FormatStorage.clearFormats();
			owner.activity.finish();
		}
	}
}
