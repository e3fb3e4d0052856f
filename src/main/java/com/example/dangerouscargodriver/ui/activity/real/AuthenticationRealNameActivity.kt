/*
 * An activity with no behaviour, opened by a tap on the certification icon.
 */
package com.example.dangerouscargodriver.ui.activity.real

import androidx.fragment.app.FragmentActivity

class AuthenticationRealNameActivity : FragmentActivity()
