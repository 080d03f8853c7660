package app.dialog;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/**
 * This class sorts given channel list in order - Channel 1, Channel 2.. etc and keeps others at last.
 */
public final class ChannelComparator implements Comparator {

    /**
     * An entry with no number after "Channel " gets Integer.MAX_VALUE, which places it after every
     * numbered channel.
     */
    public final int compare(Object o1, Object o2) {
        Integer a = StringsKt.toIntOrNull(StringsKt.substringAfter((String) o1, "Channel ", (String) o1));
        Integer a_int = a != null ? a : Integer.MAX_VALUE;
        Integer b = StringsKt.toIntOrNull(StringsKt.substringAfter((String) o2, "Channel ", (String) o2));
        Integer b_int = b != null ? b : Integer.MAX_VALUE;
        return ComparisonsKt.compareValues(a_int, b_int);
    }

}
