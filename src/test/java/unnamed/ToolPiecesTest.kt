/*
 * Robolectric tests that put the tool adapters into a real RecyclerView and check the texts and
 * backgrounds of their rows, and that inflating the device-details layout through DataBindingUtil
 * gives a DeviceInfoBinding whose bindings run once the main looper is idled.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cssf.prizemoney.R
import com.jallenia.tools.model.SolarTermModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ToolPiecesTest {
    /**
     * A started Activity gives the views a themed context.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun RecyclerView.Adapter<*>.rows(): RecyclerView = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = this
        // Measuring with 0, an unspecified spec, and laying out in 1000 by 1000 makes the
        // RecyclerView create and bind its visible rows as children; without it getChildAt finds
        // none.
        it.measure(0, 0)
        it.layout(0, 0, 1000, 1000)
    }

    @Test
    fun solarTermRowsShowTheTermAndHighlightTheSelectedOne() {
        val adapter = SolarTermAdapter().apply { setList(listOf(SolarTermModel("立春", "2月4日", isSelect = true), SolarTermModel("雨水", "2月19日"))) }
        val rows = adapter.rows()
        val first = rows.getChildAt(0)
        assertEquals("立春", first.findViewById<TextView>(R.id.tv_solar_term).text.toString())
        assertEquals("2月4日", first.findViewById<TextView>(R.id.tv_date).text.toString())
        // The selected row's background is filled #EEEEEE, the other one #FFFFFF.
        val colours = (0..1).map { (rows.getChildAt(it).findViewById<android.view.View>(R.id.ll_content).background as GradientDrawable).color!!.defaultColor }
        assertEquals(listOf(Color.parseColor("#EEEEEE"), Color.parseColor("#FFFFFF")), colours)
    }

    @Test
    fun mathFormulaRowsShowTheFormula() {
        val rows = MathFormulaAdapter().apply { setList(listOf("a² + b² = c²")) }.rows()
        assertEquals("a² + b² = c²", rows.getChildAt(0).findViewById<TextView>(R.id.tv_hide_formula).text.toString())
    }

    @Test
    fun deviceDetailsBindMapsItsViewsAndBindsOnTheNextTurn() {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_device_details, null, false)
        assertTrue(binding is DeviceInfoBinding)
        // getBinding finds the binding again from its root view.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        assertTrue(binding.hasPendingBindings())
        // Idling the paused main looper runs what was posted to it, after which no bindings are
        // pending.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())
    }
}
