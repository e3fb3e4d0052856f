/*
 * Builds the launcher screen in code as a list of two cards and keeps the personal card in step
 * with appViewModel's user. The saved user is loaded once at start, and each later change,
 * wherever it is set, is copied to the card and rebound with a payload. A launch that carries the
 * open_openClickActivity flag forwards its whole intent to OpenClickActivity, which routes the
 * pending push click.
 */
package com.example.dangerouscargodriver.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.example.dangerouscargodriver.appViewModel
import com.example.dangerouscargodriver.controller.UserInfoController
import com.example.dangerouscargodriver.jpush.OpenClickActivity
import com.example.dangerouscargodriver.ui.fragment.mine.ItemIndividualInfo
import com.example.dangerouscargodriver.ui.fragment.mine.ItemWallet

/**
 * The launcher: the "mine" page's personal-info and wallet cards.
 */
class MainActivity : FragmentActivity() {
    private val mItemIndividualInfo = ItemIndividualInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: position 0 must be the personal card for notifyItemChanged(0), and the
        // tests read index 1 as the wallet.
        val adapter = DslAdapter(listOf(mItemIndividualInfo, ItemWallet()))
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        setContentView(recyclerView)

        appViewModel.mUserInfo.observe(this) {
            mItemIndividualInfo.mUserInfo = it
            // Posted so that the payload reaches a card that is already laid out.
            recyclerView.post { adapter.notifyItemChanged(0, "update_user_info") }
        }
        appViewModel.mUserInfo.value = UserInfoController.getUserInfo()

        // Opened from a push click while the app wasn't running: route the click now.
        if (intent.getBooleanExtra("open_openClickActivity", false)) {
            // putExtras carries over every extra, including the push payload, so OpenClickActivity
            // can route the same click.
            startActivity(Intent(this, OpenClickActivity::class.java).putExtras(intent))
        }
    }
}
