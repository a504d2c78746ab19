/*
 * Holds process-wide static state: a raw items list and a limit that starts at 9.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerScreens {

public static List items = new ArrayList();
public static int limit = 9;
}
