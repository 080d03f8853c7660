package app.dialog;

import java.util.Comparator;

import ej.m;
import ki.a_2;

/**
 * This class sorts given channel list in order - Channel 1, Channel 2.. etc and keeps others at last.
 */
public final class ChannelComparator implements Comparator {

    /**
     * An entry with no number after "Channel " gets Integer.MAX_VALUE, which places it after every
     * numbered channel.
     */
    public final int compare(Object o1, Object o2) {
        Integer a = m.j(m.E0((String) o1, "Channel ", (String) null, 2, (Object) null));
        Integer a_int = a != null ? a : Integer.MAX_VALUE;
        Integer b = m.j(m.E0((String) o2, "Channel ", (String) null, 2, (Object) null));
        Integer b_int = b != null ? b : Integer.MAX_VALUE;
        return a_2.a(a_int, b_int);
    }

}
