/*
 * Abstract data-binding base that only adds a protected FuelChartSummaryReport field, which
 * subclasses can read and set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.FuelChartSummaryReport;

public abstract class BaseViewBinding extends ViewDataBinding {

   protected FuelChartSummaryReport mSummaryReport;

   protected BaseViewBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
