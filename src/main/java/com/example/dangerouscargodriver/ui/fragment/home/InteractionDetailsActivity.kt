/*
 * An activity with no behaviour that push routing opens with an integer "id" extra.
 */
package com.example.dangerouscargodriver.ui.fragment.home

import androidx.fragment.app.FragmentActivity

class InteractionDetailsActivity : FragmentActivity()
