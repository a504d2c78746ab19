/*
 * Serializable option with code, name and value, and a selected flag that starts false.
 */
package unnamed;

import java.io.Serializable;

public class SelectableOption implements Serializable {
    public String code;
    public String name;
    public boolean selected = false;
    public String value;
}
