/*
 * Passes the LannoLixViewModel class name to b_2.c and returns the result cast to String.
 */
package lannolix;

import gi.a_2;

import th.b_2;

public abstract class LannoLixViewModelLookup implements a_2 {
    public static String loadViewModel() {
        return (String) b_2.c(LannoLixViewModelName.getClassName());
    }
}
