/*
 * Base fragment that reports resume, view creation and visibility changes to the Sensors Data
 * auto-track helper, each after the Fragment superclass has handled the event. It also clears an
 * optional view cache when the view is destroyed. A subclass that overrides these methods must
 * call super to keep the tracking calls.
 */
package cn.com.obdarix.ikebang.support.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class BaseFragment: Fragment () {

         private var viewCache: HashMap<*, *>? = null

        /**
         * Open so subclasses can add their own cleanup; does nothing while the cache is null.
         */
        open fun clearViewCache() {
                viewCache?.let { it.clear() }
         }

         override fun onDestroyView() {
                super.onDestroyView()
                clearViewCache()
         }

         /**
          * Hide and show toggles do not drive onResume, so this call reports them separately.
          */
         @SensorsDataInstrumented
         override fun onHiddenChanged(hidden: Boolean) {
                super.onHiddenChanged(hidden)
                SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
         }

         @SensorsDataInstrumented
         override fun onResume() {
                super.onResume()
                SensorsDataAutoTrackHelper.trackFragmentResume(this);
         }

         @SensorsDataInstrumented
         override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
         }

         /**
          * Reports visibility changes signalled through the user-visible hint rather than through
          * the lifecycle.
          */
         @SensorsDataInstrumented
         override fun setUserVisibleHint(isVisibleToUser: Boolean) {
                super.setUserVisibleHint(isVisibleToUser)
                SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
         }

}
