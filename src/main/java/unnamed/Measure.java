/*
 * Plain holder pairing an integer value with a float ratio, both public and mutable.
 */
package unnamed;

public class Measure {
    public int value;
    public float ratio;
}
