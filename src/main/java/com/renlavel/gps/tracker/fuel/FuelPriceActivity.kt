/*
 * Hosts a tabbed fuel-price screen: onCreate inflates the ReportDownloader binding, sets up the
 * toolbar, registers this activity as the tab listener and puts a CityFuelPriceFragment into
 * R.id.frame_layout. Each tab selection builds a new fragment and replaces the frame's contents
 * through the stored fragmentManager. The base class can read or swap that manager through the
 * getter and setter overrides.
 */
package com.renlavel.gps.tracker.fuel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.rytmap.gps.R
import databinding.ReportDownloader
import app.fuel.CityFuelPriceFragment
import app.fuel.FuelPriceFragment

class FuelPriceActivity : FuelPriceBaseActivity(), TabLayout.OnTabSelectedListener {

    lateinit var binding: ReportDownloader
    private var fragmentManager: FragmentManager? = null
    private var currentFragment: androidx.fragment.app.Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportDownloader.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // The first fragment is placed below rather than through onTabSelected, so tab 0's content
        // appears without a selection event.
        binding.tabLayout.addOnTabSelectedListener(this)

        currentFragment = CityFuelPriceFragment()
        fragmentManager = supportFragmentManager
        fragmentManager?.beginTransaction()?.replace(R.id.frame_layout, currentFragment as CityFuelPriceFragment)?.commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Fuel Price"

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.back_action)
        // Back closes the whole activity, because fragment replacements are never added to a back
        // stack.
        binding.toolbar.setNavigationOnClickListener { view -> navigateBack(view) }
    }

    private fun navigateBack(view: View) {
        finish()
    }

    override fun getFragmentManagerOrNull(): FragmentManager? {
        return fragmentManager
    }

    /**
     * If this is set to null, tab switches do nothing, because every transaction goes through the
     * safe call.
     */
    override fun setFragmentManagerOrNull(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Any other position keeps and re-shows the current fragment
        currentFragment = when (tab.position) {
            0 -> CityFuelPriceFragment()
            1 -> FuelPriceFragment()
            else -> currentFragment
        }
        currentFragment?.let { fragment ->
            fragmentManager?.beginTransaction()?.replace(R.id.frame_layout, fragment)?.commit()
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
