package io.peldatia.android

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.amazonaws.logging.LogFactory
import io.peldatia.server.Backend
import java.io.File
import java.io.PrintStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/**
 * The README's start command. Under Robolectric, which creates SCApplication, it starts the stand-in
 * back end (`-Dport=`, else any free loopback port) and the manifest's launcher activity, or the deep
 * link `-Dlink=`; then it takes a user's actions, one a line, from the file `-Dactions=` or from
 * standard input (until `quit`), and prints the screen after each:
 *   tap <id or text> | type <id> <text> | back | open <url> | scan <barcode> [label type] | grant <permission> | wait <seconds>
 *   | swipe | network wifi|mobile|off
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val host = Host(System.getProperty("port")?.toInt() ?: 0)
        host.launch(System.getProperty("link")?.let { host.link(it) } ?: host.launcher())
        (System.getProperty("actions")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()).lineSequence()
            .takeWhile { it.trim() != "quit" }.forEach(host::act)
        host.backend.stop()
    }
}

/** The device's part: the back end, the app's screens (the last in front) as Android runs them, and what it shows. */
class Host(port: Int = 0, private val out: PrintStream = System.out) {
    private val app = RuntimeEnvironment.getApplication()
    val backend: Backend = Backend.start(port, File("stubs/server/data"))
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val awaited = mutableMapOf<Activity, Pair<Activity, Intent>>()
    private var toasts = 0

    init {
        System.setProperty("peldatia.backend", backend.url())
        LogFactory.setLevel(LogFactory.Level.OFF)
        // a Zebra device: DataWedge answers the app's ENUMERATE_SCANNERS with its scanner, so `scan` reaches the app
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.hasExtra("com.symbol.datawedge.api.ENUMERATE_SCANNERS")) context.sendBroadcast(
                    Intent("com.symbol.datawedge.api.RESULT_ACTION").putExtra("com.symbol.datawedge.api.RESULT_ENUMERATE_SCANNERS",
                        arrayListOf(Bundle().apply { putString("SCANNER_NAME", "Internal imager"); putBoolean("SCANNER_CONNECTION_STATE", true) })))
            }
        }, IntentFilter("com.symbol.datawedge.api.ACTION"), Context.RECEIVER_EXPORTED)
    }

    val top: Activity? get() = screens.lastOrNull()?.get()

    fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    fun link(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)

    /** Starts [intent]'s screen in front, as Android does (a new task, a single-task screen brought back), then shows it. */
    fun launch(intent: Intent) {
        start(intent, null, -1)
        settle()
        print()
    }

    /** One action of the user's, then the screen. */
    fun act(line: String) {
        val words = line.trim().split(Regex("\\s+"), limit = 2)
        val arg = words.getOrElse(1) { "" }
        val (first, rest) = arg.split(Regex("\\s+"), limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        if (words[0].isEmpty() || words[0].startsWith("#")) return
        out.println("> ${line.trim()}")
        val waited = if (words[0] == "wait") (arg.toDouble() * 1000).toLong() else 0
        when (words[0]) {
            "tap" -> find(arg)?.let { var v = it; while (!v.isClickable && v.parent is View) v = v.parent as View; v.performClick() }
            "type" -> (find(first) as? EditText)?.setText(rest)
            "back" -> dialogs().lastOrNull()?.takeIf { it.isShowing }?.onBackPressed() ?: top?.onBackPressed()
            "open" -> start(link(arg), null, -1)
            "scan" -> app.sendBroadcast(Intent(app.getString(R.string.activity_intent_filter_action))
                .putExtra(app.getString(R.string.datawedge_intent_key_data), first)
                .putExtra(app.getString(R.string.datawedge_intent_key_label_type), rest.ifEmpty { "LABEL-TYPE-CODE128" }))
            "grant" -> grant(if ('.' in arg) arg else "android.permission.$arg")
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waited))
            "swipe" -> top?.window?.decorView?.let(::visible)?.filterIsInstance<DrawerLayout>()?.firstOrNull()?.openDrawer(GravityCompat.START, false)
                ?: out.println("(no drawer)")
            "network" -> network(arg)
            else -> out.println("(no such action: tap, type, back, open, scan, grant, wait, swipe, network)")
        }
        settle(waited)
        print()
    }

    /** The device's active network becomes Wi-Fi, mobile data or none; the app hears it by its network callbacks and the connectivity broadcast. */
    private fun network(kind: String) {
        val types = mapOf("wifi" to ConnectivityManager.TYPE_WIFI, "mobile" to ConnectivityManager.TYPE_MOBILE, "off" to null)
        if (kind !in types) return out.println("(no such network: wifi, mobile, off)")
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val before = manager.activeNetwork
        val type = types[kind]
        connectivity.setActiveNetworkInfo(type?.let { ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED) })
        val network = manager.activeNetwork
        val capabilities = network?.let {
            ShadowNetworkCapabilities.newInstance().also { c ->
                shadowOf(c).addTransportType(if (type == ConnectivityManager.TYPE_WIFI) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
                shadowOf(c).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                connectivity.setNetworkCapabilities(it, c)
            }
        }
        val callbacks = connectivity.networkCallbacks.toList()
        if (before != null && before != network) callbacks.forEach { it.onLost(before) }
        if (network != null) callbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities!!) }
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, network == null))
    }

    private fun grant(permission: String) {
        shadowOf(app).grantPermissions(permission)
        val asked = top?.let { shadowOf(it).lastRequestedPermission }?.takeIf { permission in it.requestedPermissions } ?: return
        top!!.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { app.checkSelfPermission(asked.requestedPermissions[it]) })
    }

    private fun start(intent: Intent, from: Activity?, requestCode: Int) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }
            ?: return out.println("(outside the app: ${intent.action ?: ""} ${intent.data ?: ""})")
        val type = Class.forName(info.name).asSubclass(Activity::class.java)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) screens.toList().forEach(::close)
        val running = screens.lastOrNull { it.get().javaClass == type }
        if (running != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)) {
            while (screens.last() !== running) close(screens.last())
            running.newIntent(intent)
            return
        }
        screens.lastOrNull()?.pause()
        screens += Robolectric.buildActivity(type, intent).setup()
        screens.getOrNull(screens.size - 2)?.stop()
        if (from != null && requestCode >= 0) awaited[top!!] = from to intent
    }

    /** Ends [screen]: its caller gets its result, and the screen under it comes to the front. */
    private fun close(screen: ActivityController<out Activity>) {
        val front = screen === screens.last()
        screen.close()
        screens.remove(screen)
        awaited.remove(screen.get())?.let { (caller, intent) ->
            shadowOf(caller).receiveResult(intent, shadowOf(screen.get()).resultCode, shadowOf(screen.get()).resultIntent)
        }
        if (front) screens.lastOrNull()?.restart()?.resume()
    }

    /** Runs the app until it rests a second, and [atLeast] milliseconds of real time: what its threads post to the main thread, the screens it starts and ends. */
    private fun settle(atLeast: Long = 0) {
        val until = System.currentTimeMillis() + atLeast
        var quiet = 0
        var rounds = 3000
        while ((quiet < 100 && rounds-- > 0) || System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            val next = top?.let { shadowOf(it).nextStartedActivityForResult }
            val ended = screens.firstOrNull { it.get().isFinishing }
            when {
                next != null -> start(next.intent, top, next.requestCode)
                ended != null -> close(ended)
                else -> quiet++
            }
            if (next != null || ended != null) quiet = 0
        }
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { d ->
        d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } === top
    }

    /** The visible view [name]d by id, or showing that text, in the front dialog first. */
    private fun find(name: String): View? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val windows = dialogs().reversed().map { it.window!!.decorView } + listOfNotNull(top?.window?.decorView)
        return windows.firstNotNullOfOrNull { w -> visible(w).firstOrNull { (id != 0 && it.id == id) || (it as? TextView)?.text?.toString() == name } }
            ?: null.also { out.println("(no view $name)") }
    }

    private fun visible(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    /** The screen in front, each open dialog, and a new toast: every visible view that has an id of the app's or a text. */
    fun print() {
        val a = top ?: return out.println("(the app is closed)")
        out.println("== ${a.javaClass.simpleName}")
        show(a.window.decorView)
        for (d in dialogs()) {
            val owner = (a as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull { (it as? DialogFragment)?.dialog === d }
            out.println("-- dialog ${(owner ?: d).javaClass.simpleName}")
            show(d.window!!.decorView)
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            out.println("-- toast \"${ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast().view?.let(::visible)
                ?.mapNotNull { (it as? TextView)?.text }?.joinToString(" ")}\"")
        }
    }

    private fun show(root: View) {
        for (v in visible(root)) {
            val id = if (v.id > 0 && v.id ushr 24 == 0x7f) "#" + app.resources.getResourceEntryName(v.id) else ""
            val text = (v as? TextView)?.let { t -> " \"${t.text}\"" + if (t.text.isEmpty() && t.hint != null) " [${t.hint}]" else "" } ?: ""
            val on = if (v is Checkable && v.isChecked) " (on)" else ""
            if ((id.isNotEmpty() && (v.isClickable || v !is ViewGroup)) || (v is TextView && v.text.isNotEmpty())) out.println("  ${v.javaClass.simpleName} $id$text$on")
        }
    }
}
