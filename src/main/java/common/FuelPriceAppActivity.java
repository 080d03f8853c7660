package common;

import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity2;

/**
 * Base of the fuel price screen: the subclass keeps the fragment manager its tab fragments are
 * swapped through.
 */
public abstract class FuelPriceAppActivity extends BaseActivity2 {
  public abstract FragmentManager getFragmentManagerOrNull();

  public abstract void setFragmentManagerOrNull(FragmentManager fragmentManager);
}
