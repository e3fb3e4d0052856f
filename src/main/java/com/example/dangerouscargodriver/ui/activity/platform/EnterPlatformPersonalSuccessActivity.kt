/*
 * An activity with no behaviour, used as a target of push-click routing in OpenClickActivityTest.
 */
package com.example.dangerouscargodriver.ui.activity.platform

import androidx.fragment.app.FragmentActivity

class EnterPlatformPersonalSuccessActivity : FragmentActivity()
