/*
 * Extends ApiViewModel and adds a private MutableLiveData for stoppage data.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiViewModel;

public final class StoppageViewModel extends ApiViewModel {
    private MutableLiveData stoppageData = new MutableLiveData();
}
