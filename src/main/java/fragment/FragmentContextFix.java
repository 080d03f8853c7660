package fragment;

import android.content.Context;

import java.util.Set;

import lh.b_2;

import sh.d_2;

public abstract class FragmentContextFix {

    /**
     * Reads the set of values bound for the flag in this context. At most one value may be bound,
     * and that value decides the result.
     */
    public static boolean isFragmentContextFixDisabled(Context context) {
        Set<Boolean> flags = ((FragmentContextFlags) b_2.a(context, FragmentContextFlags.class)).getFlags();
        d_2.c(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // With no bound flag the result defaults to true
        return flags.isEmpty() || flags.iterator().next();
    }

    // Entry point exposing the values bound for the flag
    public interface FragmentContextFlags {

        Set<Boolean> getFlags();
    }
}
