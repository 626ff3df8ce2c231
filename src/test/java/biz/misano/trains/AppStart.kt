package biz.misano.trains

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.support.design.widget.NavigationView
import android.support.v7.widget.Toolbar
import biz.misano.trains.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (not part of the test run): opens the app in its host, Robolectric, against the
 * railway stand-in, prints what the screen shows and saves it as target/start.png.
 * `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        Railway.connect()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { true }
        val menu = activity.findViewById<NavigationView>(R.id.navigation).menu
        println("toolbar: " + activity.findViewById<Toolbar>(R.id.toolbar).title)
        println("content: " + activity.supportFragmentManager.findFragmentById(R.id.content_frame))
        println("drawer: " + (0 until menu.size()).map { menu.getItem(it).title })

        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        window.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + png.absolutePath)
    }
}
