// Stand-in for Material Components' date picker: X is the input mode (1 or 2), K(int) switches to it.
package com.google.android.material.datepicker;

public class m {
    public int X;

    public void K(int mode) {
        X = mode;
    }
}
