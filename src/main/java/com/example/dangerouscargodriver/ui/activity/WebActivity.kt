/*
 * Fills the screen with a bare WebView that loads the Url extra; a missing extra falls back to an
 * empty string.
 */
package com.example.dangerouscargodriver.ui.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/**
 * Shows the page at the "Url" extra.
 */
class WebActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("Url") ?: "") })
    }
}
