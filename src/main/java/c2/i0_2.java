/*
 * An untyped holder: callers cast a back to the type of the part they stored.
 */
package c2;

/** Holds one part of the page in a. */
public final class i0_2 {
    public final Object a;

    public i0_2(Object a) {
        this.a = a;
    }
}
