/*
 * Abstract type that adds no members of its own to BaseActivity2.
 */
package app.fuel;

import app.base.BaseActivity2;

public abstract class BaseFuelFragment extends BaseActivity2 {
}
