/*
 * An activity with no behaviour, opened by a tap on the personal card.
 */
package com.example.dangerouscargodriver.ui.activity.set_up

import androidx.fragment.app.FragmentActivity

class SetupActivity : FragmentActivity()
