/*
 * Supplies the cells of PublishActivity's picture grid from the paths in BitmapSampler.otherItems.
 * There is one cell for each chosen image, plus an add-picture cell at the end while fewer than
 * nine images are chosen. Rows are recycled, and each row's ImageView is cached in an
 * ImageViewHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selmeria.associationorientation.PublishActivity;
import com.selmeria.associationorientation.R;

import java.util.List;

public class PublishGridAdapter extends BaseAdapter { 
	final PublishActivity owner;
	
	public PublishGridAdapter(PublishActivity owner, Context context, List imagePaths) {
		this.owner = owner;
		inflater = LayoutInflater.from(context);
        this.imagePaths = imagePaths;
	}
	
	private int selected = -1;
    private LayoutInflater inflater;
    List imagePaths;
    
    @Override 
    public int getCount() {
    	// one extra cell for the "add picture" button until 9 images are chosen
    	return (BitmapSampler.otherItems.size() == 9) ? 9 : BitmapSampler.otherItems.size() + 1;
    }

    @Override 
    public Object getItem(int position) {
        // No item objects or stable ids are provided; callers work with the position alone.
        return null;
    }

    @Override 
    public long getItemId(int position) {
    	return 0;
    }
    
    @Override 
    public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder viewHolder;
		
        // A row is inflated, and its ImageView cached in the holder, only when there is no view to
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_child, parent, false); 
            viewHolder = new ImageViewHolder(this);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } 
        else {
            viewHolder = (ImageViewHolder) convertView.getTag();                                                                                                                                
        }
        
        // The cell whose position equals the image count is the add-picture cell; e.g. with 3
        // images, positions 0-2 show images and position 3 shows the button.
        if (position == BitmapSampler.otherItems.size()) {
            viewHolder.image.setImageBitmap(AppUtils.loadBitmapFromResource(owner, R.drawable.add_pic));
            if (position == 9) {
            	viewHolder.image.setVisibility(View.GONE);
            }
        } 
        else {
            try {
            	// Each image is decoded by BitmapSampler.loadSampledBitmap with 1000 as its size
            	// argument. A failure is printed, and the cell keeps whatever bitmap the recycled
            	// view already held.
            	viewHolder.image.setImageBitmap(BitmapSampler.loadSampledBitmap((String) BitmapSampler.otherItems.get(position), 1000));
            }
            catch (Exception e) {
            	e.printStackTrace();
            }
        }
            
        return convertView;
    } 
}
