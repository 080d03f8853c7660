/*
 * Empty abstract base over DialogFragment; it adds no members or behaviour.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;

public abstract class BaseFragment extends DialogFragment {
}
