/*
 * Starts MainActivity through the package's launch intent and checks the two cards through their
 * views: texts, visibility, icons and which screen a tap starts. User data is seeded into
 * preferences and pushed through appViewModel, and the wallet card is driven by setting its models
 * and rebinding it with payloads. The main looper is idled after each change because MainActivity
 * posts its rebind to the RecyclerView.
 */
package com.example.dangerouscargodriver.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.example.dangerouscargodriver.R
import com.example.dangerouscargodriver.appViewModel
import com.example.dangerouscargodriver.bean.LianBalanceModel
import com.example.dangerouscargodriver.controller.UserInfoController
import com.example.dangerouscargodriver.seedSaved
import com.example.dangerouscargodriver.ui.activity.bank.lian.LianLianPayWalletActivity
import com.example.dangerouscargodriver.ui.activity.real.AuthenticationRealNameActivity
import com.example.dangerouscargodriver.ui.activity.set_up.SetupActivity
import com.example.dangerouscargodriver.ui.fragment.mine.ItemWallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** Starts the app as the launcher does. */
    private fun start(): MainActivity {
        val launch = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.example.dangerouscargodriver")
        // Idles after setup because the observer's rebind is posted and would not yet have run.
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Gives the class of the activity the click started, or null when it started nothing.
     */
    private fun MainActivity.tap(id: Int): String? {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    /**
     * Robolectric records the resource a drawable came from, so icons are compared by resource id.
     */
    private fun MainActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Loads through UserInfoController as MainActivity does at start, so both paths share the same
     * parsing.
     */
    private fun showUser(json: String) {
        seedSaved(json)
        appViewModel.mUserInfo.value = UserInfoController.getUserInfo()
        idle()
    }

    @Test
    fun personalCardShowsTheSavedUserAndOpensItsScreens() {
        // Role "3" with a role name and a company: the role label, phone and company should all
        // show.
        seedSaved("""{"name":"Zhang San","baseInfo":{"certificationState":true,"phoneDispose":"138****0000"},
            "roleInfo":{"accountType":"3","roleNameParenthesis":"(Owner)","company":{"companyName":"Acme"}}}""")
        val activity = start()
        // The balance reads *** because amounts start masked.
        assertEquals(listOf("Zhang San", "(Owner)", "138****0000", "Acme", "***"),
            listOf(R.id.tv_name, R.id.tv_class, R.id.tv_phone, R.id.tv_company, R.id.tv_balance).map { activity.text(it) })
        assertEquals(R.mipmap.ic_authentication, activity.icon(R.id.iv_authentication))
        assertEquals(SetupActivity::class.java.name, activity.tap(R.id.ll_main))
        // Certified: the icon opens AuthenticationRealNameActivity; the next user, with no
        // certification state, gets the other icon and a tap that starts nothing.
        assertEquals(AuthenticationRealNameActivity::class.java.name, activity.tap(R.id.iv_authentication))

        // Role "1" hides the role label even with a name, as accountTypeVorG gives, and the
        // company line then shows the truck team name.
        showUser("""{"baseInfo":{"realName":"Li"},"roleInfo":{"accountType":"1","roleNameParenthesis":"(Driver)",
            "truckTeam":{"teamId":"7","teamName":"Team Seven"}}}""")
        assertEquals("Team Seven", activity.text(R.id.tv_company))
        assertEquals(listOf(true, false), listOf(activity.shown(R.id.tv_company), activity.shown(R.id.tv_class)))
        assertEquals(R.mipmap.ic_not_certified_yet, activity.icon(R.id.iv_authentication))
        assertNull(activity.tap(R.id.iv_authentication))

        // Role "2" with no company and no team hides the company line.
        showUser("""{"roleInfo":{"accountType":"2"}}""")
        assertEquals(false, activity.shown(R.id.tv_company))
    }

    @Test
    fun walletCardMasksRevealsAndUpdatesItsAmounts() {
        val activity = start()
        // The content view's first child is the RecyclerView that MainActivity sets as its
        // content.
        val recyclerView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        val dsl = recyclerView.adapter as DslAdapter
        // Index 1 is the wallet, matching the order MainActivity passes to DslAdapter.
        val wallet = dsl.items[1] as ItemWallet
        fun amounts() = listOf(R.id.tv_balance, R.id.tv_money, R.id.tv_amount_available).map { activity.text(it) }
        // A payload rebind of position 1 touches only the wallet card; idling lets it run.
        fun rebind(payload: String) = dsl.notifyItemChanged(1, payload).also { idle() }
        val masked = listOf("***", "***", "***")
        assertEquals(masked, amounts())

        // Only the total is set, so the other two amounts are expected to show ¥ 0 once revealed.
        wallet.mBalanceModel = LianBalanceModel().apply { acct_total_balance = "100.50" }
        // The eye toggles masking and swaps its icon between two mipmaps.
        activity.tap(R.id.iv_eye)
        assertEquals(listOf("¥ 100.50", "¥ 0", "¥ 0"), amounts())
        assertEquals(R.mipmap.ic_looks, activity.icon(R.id.iv_eye))
        activity.tap(R.id.iv_eye)
        assertEquals(masked, amounts())
        assertEquals(R.mipmap.ic_look, activity.icon(R.id.iv_eye))

        wallet.mAcctWaitRecAndPayModel = LianBalanceModel().apply { acctWaitRec = "20"; acctWaitPay = "5" }
        // A payload rebind while masked must keep all three amounts as ***.
        rebind("update_pay")
        assertEquals(masked, amounts())
        activity.tap(R.id.iv_eye)
        // Changes the models in place; nothing on screen changes until a payload rebind.
        wallet.mBalanceModel?.acct_total_balance = "200"
        wallet.mAcctWaitRecAndPayModel?.acctWaitPay = "6"
        // update_money should refresh the total to 200 while the third amount keeps 5 until
        // update_pay rebinds it to 6.
        rebind("update_money")
        assertEquals(listOf("¥ 200", "¥ 20", "¥ 5"), amounts())
        rebind("update_pay")
        assertEquals(listOf("¥ 200", "¥ 20", "¥ 6"), amounts())

        // A tap on the balance block should open LianLianPayWalletActivity.
        assertEquals(LianLianPayWalletActivity::class.java.name, activity.tap(R.id.ll_balance))
    }
}
