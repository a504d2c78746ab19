package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a context, an int type and a SwipeMenuItem list that starts empty.
 */
public class SwipeMenu {

	private Context context;
    private List menuItems;
    
    private int type;

    public SwipeMenu(Context context)
    {
        this.context = context;
        menuItems = new ArrayList();
    }

    public Context getContext()
    {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item)
    {
        // Duplicates are kept, so adding one item twice stores it twice.
        menuItems.add(item);
    }

    public List getMenuItems()
    {
        return menuItems;
    }

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
}
