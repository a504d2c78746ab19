/*
 * Holds a reference to the web activity and has no behaviour of its own.
 */
package unnamed;

import com.selmeria.associationorientation.StartupWebActivity;

public class StartupWebContext
{
    final StartupWebActivity activity;
    public StartupWebContext(StartupWebActivity activity)
    {
        this.activity = activity;
    }
}
