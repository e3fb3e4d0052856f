/*
 * One app-wide instance, reached through eventViewModel, whose LiveData carries one-off push
 * events to observers.
 */
package com.example.dangerouscargodriver

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EventViewModel : ViewModel() {
    /** An alias that the push service failed to set, to set again */
    val setAliasEvent = MutableLiveData<String?>()
}
