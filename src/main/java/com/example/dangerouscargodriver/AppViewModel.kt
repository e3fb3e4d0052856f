/*
 * Holds the signed-in user as app-wide observable state, which MainActivity observes to refill its
 * personal card.
 */
package com.example.dangerouscargodriver

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.dangerouscargodriver.bean.UserInfo

class AppViewModel : ViewModel() {
    /** The signed-in user's info */
    val mUserInfo = MutableLiveData<UserInfo?>()
}
