/*
 * An enum with the single constant DEFAULT_CHECK, the type of e_2.h.
 */
package c2;

public enum g_2 {
    DEFAULT_CHECK
}
