/*
 * Uses reflection and Robolectric's resource table to check that constant tables spread over
 * several packages hold the real resource numbers for the names they carry. One test walks every
 * static mbridge_ field of each listed class and maps its value back to a resource entry name. The
 * other uses a few of the constants to inflate, load and compare actual resources, so a wrong
 * number shows up as a wrong type or value.
 */
package app.util.function

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.music.ColorResources
import app.music.DrawableResources
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ResourceTablesTest {
    /**
     * Fully qualified names loaded with Class.forName; a name that no longer resolves fails the
     * test with ClassNotFoundException.
     */
    private val tables = listOf(
        "app.resid.ViewIds", "app.resid.LayoutIds", "app.resid.DrawableIds", "app.resid.ColorIds", "app.resid.StyleIds",
        "app.res.ViewIds", "app.res.LayoutIds", "app.res.StringIds", "app.res.StyleIds",
        "app.resources.ViewIds", "app.resources.LayoutIds", "app.resources.StringIds",
        "app.resources2.ResId", "app.resources2.ResLayout", "app.resources2.ResDrawable", "app.resources2.ResString", "app.resources2.ResStyle",
        "app.resources3.ViewIds", "app.resources3.LayoutIds", "app.resources3.StyleIds",
        "resources.ViewIds", "resources.LayoutIds", "resources.StringIds", "resources.StyleIds",
        "app.gif.ViewIds", "app.gif.LayoutIds", "app.gif.StringIds", "app.gif.StyleIds",
        "app.music.ViewIds", "app.music.LayoutIds", "app.music.StringIds", "app.music.StyleIds",
        "app.music.DrawableResources", "app.music.ColorResources", "com.admob.ViewIds", "com.admob.LayoutIds",
        "app.util.function.IdRes", "app.util.function.LayoutRes", "app.util.function.DrawableRes",
        "app.util.function.StringRes", "app.util.function.StyleRes"
    )

    /** Every mbridge_* value of every table, literal or R-backed, is the R value of that name. */
    @Test
    fun everyTableGivesEachNameItsResourcesNumber() {
        val resources = RuntimeEnvironment.getApplication().resources
        var checked = 0
        for (table in tables) {
            // fields returns only public fields, and getInt(null) works because the filter keeps
            // only static ones.
            for (field in Class.forName(table).fields.filter { it.name.startsWith("mbridge_") && Modifier.isStatic(it.modifiers) }) {
                val value = field.getInt(null)
                // The field name must equal the entry name of its value, so a number that points
                // at another resource fails. The message names the table and the field.
                assertEquals("$table.${field.name}", field.name, resources.getResourceEntryName(value))
                checked++
            }
        }
        // Guards against a filter that matches nothing, which would let the loop pass with no
        // checks at all.
        assertTrue(checked > 406)
    }

    @Test
    fun lookupsThroughTheTablesResolve() {
        val context = RuntimeEnvironment.getApplication()
        // With no parent given, the root view of mbridge_bt_container is returned itself.
        val layout = LayoutInflater.from(context).inflate(LayoutRes.mbridge_bt_container, null)
        assertTrue(layout is FrameLayout)
        assertTrue(context.getDrawable(DrawableRes.mbridge_banner_close) != null)
        assertEquals("Cm feedback btn text", context.getString(StringRes.mbridge_cm_feedback_btn_text))
        // The colors are compared by the values read through both constants, not by their resource
        // numbers.
        assertEquals(context.getColor(R.color.mbridge_black), context.getColor(ColorResources.mbridge_black))
        assertEquals("mbridge_reward_theme", context.resources.getResourceEntryName(StyleRes.mbridge_reward_theme))
        assertEquals(R.id.mbridge_animation_click_view, IdRes.mbridge_animation_click_view)
        assertEquals(R.drawable.mbridge_banner_close, DrawableResources.mbridge_banner_close)
    }
}
