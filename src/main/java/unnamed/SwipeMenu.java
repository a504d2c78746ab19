package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a context, an int type and an SwipeMenuItem listener list that starts empty.
 */
public class SwipeMenu {

	private Context context;
    private List listeners;
    
    private int type;

    public SwipeMenu(Context context)
    {
        this.context = context;
        listeners = new ArrayList();
    }

    public Context getContext()
    {
        return context;
    }

    public void addListener(SwipeMenuItem listener)
    {
        // Duplicates are kept, so adding one listener twice stores it twice.
        listeners.add(listener);
    }

    public List getListeners()
    {
        return listeners;
    }

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
}
