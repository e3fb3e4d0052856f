/*
 * An activity with no behaviour whose constants are the values push routing puts in its "type"
 * extra.
 */
package com.example.dangerouscargodriver.ui.activity.successful

import androidx.fragment.app.FragmentActivity

class EnterSuccessfulActivity : FragmentActivity() {
    companion object {
        const val CORPORATION = 1
        const val INDIVIDUALOWNER = 2
        const val CHEMICALENGINEERING = 3
    }
}
