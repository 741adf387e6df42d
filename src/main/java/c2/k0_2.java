package c2;

/** The full-screen video part, as h_2 holds it. */
public interface k0_2 {
}
