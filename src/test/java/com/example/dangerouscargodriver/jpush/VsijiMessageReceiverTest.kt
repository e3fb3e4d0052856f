/*
 * Feeds VsijiMessageReceiver one alias result that succeeds and one that fails, then checks that
 * the first alias was saved and the second posted to eventViewModel for another attempt.
 */
package com.example.dangerouscargodriver.jpush

import android.content.Context
import android.os.Looper
import cn.jpush.android.api.JPushMessage
import com.example.dangerouscargodriver.eventViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VsijiMessageReceiverTest {
    @Test
    fun aliasIsKeptOnSuccessAndPostedToBeSetAgainOnFailure() {
        val context = RuntimeEnvironment.getApplication()
        for ((alias, code) in listOf("driver_1" to 0, "driver_2" to 6002)) {
            // Code 0 is expected to save the alias; a nonzero code is expected to post it instead.
            VsijiMessageReceiver().onAliasOperatorResult(context, JPushMessage().apply { setAlias(alias); setErrorCode(code) })
        }
        // Drains the main looper so any posted work, such as a LiveData postValue, has landed
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("driver_1", context.getSharedPreferences("mmkv", Context.MODE_PRIVATE).getString("alias", null))
        assertEquals("driver_2", eventViewModel.setAliasEvent.value)
    }
}
