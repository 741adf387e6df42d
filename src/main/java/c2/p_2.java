package c2;

/** A progress indicator. */
public interface p_2 {
}
