package c2;

/** The full-screen video part, as the back handler holds it. */
public interface j0_2 {
}
