/*
 * Drives OpenClickActivity as the push service would, starting it with a JMessageExtra JSON whose
 * n_extras picks a screen, and reads which activity it started through Robolectric shadows.
 * Whether the app counts as running is faked through the ActivityManager shadow's task list. The
 * cases cover a cold start that hands the click through MainActivity, mapping the saved account
 * type to a type extra, reading an id given as a number or as text, and building a web URL with or
 * without query parameters.
 */
package com.example.dangerouscargodriver.jpush

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.example.dangerouscargodriver.seedSaved
import com.example.dangerouscargodriver.ui.MainActivity
import com.example.dangerouscargodriver.ui.activity.WebActivity
import com.example.dangerouscargodriver.ui.activity.platform.EnterPlatformPersonalSuccessActivity
import com.example.dangerouscargodriver.ui.activity.successful.EnterSuccessfulActivity
import com.example.dangerouscargodriver.ui.fragment.home.InteractionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenClickActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A task whose base activity is MainActivity stands for a running app; an empty task list
     * stands for a cold start.
     */
    private fun setMainActivityRunning(running: Boolean) {
        val task = ActivityManager.RunningTaskInfo().apply { baseActivity = ComponentName(app, MainActivity::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(if (running) listOf(task) else emptyList())
    }

    /** Opens OpenClickActivity as the push service does and gives the screen that it started. */
    private fun open(intent: Intent) = shadowOf(Robolectric.buildActivity(OpenClickActivity::class.java, intent).create().get()).nextStartedActivity

    /**
     * Wraps n_extras in the JMessageExtra JSON with a fixed msg_id; mainRunning defaults to true,
     * the usual case.
     */
    private fun click(nExtras: String, mainRunning: Boolean = true): Intent? {
        setMainActivityRunning(mainRunning)
        return open(Intent(app, OpenClickActivity::class.java).putExtra("JMessageExtra", """{"msg_id":"1","n_extras":$nExtras}"""))
    }

    /**
     * A missing intent or component gives null, so assertions can expect null when nothing
     * started.
     */
    private fun Intent?.screen() = this?.component?.className

    @Test
    fun clickWhileAppIsNotRunningStartsMainActivityWhichRoutesTheClick() {
        // Cold start: with no task running, the click should start MainActivity with the flag set
        // instead of the target screen.
        val main = click("""{"native_or_web":1,"native_url":"go_EnterPlatformPersonalSuccessActivity"}""", false)!!
        assertEquals(MainActivity::class.java.name, main.screen())
        assertTrue(main.getBooleanExtra("open_openClickActivity", false))

        setMainActivityRunning(true)
        // With MainActivity running, an intent without JMessageExtra should start nothing.
        assertEquals(null, open(Intent(app, OpenClickActivity::class.java)))
        // MainActivity built from the forwarded intent should start OpenClickActivity again, which
        // now routes the click directly.
        val again = shadowOf(Robolectric.buildActivity(MainActivity::class.java, main).setup().get()).nextStartedActivity
        assertEquals(OpenClickActivity::class.java.name, again.screen())
        val routed = open(again)
        assertEquals(EnterPlatformPersonalSuccessActivity::class.java.name, routed.screen())
        assertEquals("special", routed.getStringExtra("special"))
    }

    @Test
    fun enterSuccessfulGetsTheTypeOfTheSavedAccount() {
        // Saved accountType 2, 3, 4 and 5 map to the type constants, with 4 and 5 sharing one; "1"
        // should start nothing, so both screen and type are expected to be null.
        val types = mapOf("2" to EnterSuccessfulActivity.CORPORATION, "3" to EnterSuccessfulActivity.INDIVIDUALOWNER,
            "4" to EnterSuccessfulActivity.CHEMICALENGINEERING, "5" to EnterSuccessfulActivity.CHEMICALENGINEERING, "1" to null)
        for ((accountType, type) in types) {
            // Each round overwrites the saved user, so only accountType differs between rounds.
            seedSaved("""{"roleInfo":{"accountType":"$accountType"}}""")
            val opened = click("""{"native_or_web":1,"native_url":"go_EnterSuccessfulActivity"}""")
            // type?.let turns the expected screen into null exactly where no start is expected.
            assertEquals(type?.let { EnterSuccessfulActivity::class.java.name }, opened.screen())
            // When nothing started, opened is null and so is this call, which matches the null
            // expected for "1".
            assertEquals(type, opened?.getIntExtra("type", -1))
        }
    }

    @Test
    fun interactionDetailsGetsTheIdFromANumberOrAText() {
        // The id arrives once as a JSON number and once as a JSON string; both should become the
        // Int 12.
        for (value in listOf("12", "\"12\"")) {
            val opened = click("""{"native_or_web":1,"native_url":"go_InteractionDetailsActivity","value":$value}""")!!
            assertEquals(InteractionDetailsActivity::class.java.name, opened.screen())
            assertEquals(12, opened.getIntExtra("id", -1))
        }
    }

    @Test
    fun webRouteOpensThePageUnderAFolderWithOrWithoutTheToken() {
        // Only the token is seeded; the null user info removes any saved user.
        seedSaved(null, "tok123")
        // web_url_param 1 asks for the query parameters, and the relative web_url gets a base
        // prefix.
        val withToken = click("""{"native_or_web":2,"web_url":"h5/notice.html","web_url_param":1}""")!!
        val url = withToken.getStringExtra("Url")!!
        // v must be digits but is not fixed, so the URL is matched by pattern; the token must be
        // the seeded one.
        assertTrue(url, url.matches(Regex("""https://app\.example/h5/notice\.html\?v=\d+&token=tok123&appType=Android&version=4\.7\.12&type=6""")))
        // Opening the built intent in WebActivity should load exactly that URL in the WebView it
        // shows.
        val page = Robolectric.buildActivity(WebActivity::class.java, withToken).setup().get()
        assertEquals(url, shadowOf(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)

        // With web_url_param 0 only the base prefix is added and no query follows.
        val bare = click("""{"native_or_web":2,"web_url":"h5/notice.html","web_url_param":0}""")
        assertEquals("https://app.example/h5/notice.html", bare!!.getStringExtra("Url"))
    }
}
