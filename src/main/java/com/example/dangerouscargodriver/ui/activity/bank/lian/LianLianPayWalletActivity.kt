/*
 * An activity with no behaviour; MainActivityTest expects a tap on the balance block to open it.
 */
package com.example.dangerouscargodriver.ui.activity.bank.lian

import androidx.fragment.app.FragmentActivity

class LianLianPayWalletActivity : FragmentActivity()
