/*
 * Holds one fetched page: a raw item list, a message and a page number starting at 0.
 */
package unnamed;

import java.util.List;

public class PagedResult {
    public List data;
    public String message;
    public int page = 0;
}
