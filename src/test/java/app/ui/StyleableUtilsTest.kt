/*
 * Checks three parts of StyleableUtils. scaleWidth and scaleHeight scale against the screen size
 * set up by initOnce. The attribute-index arrays resolve to the expected attributes. The close and
 * result helpers rethrow or suppress failures as their comments say. The with block calls all of
 * these as members of the StyleableUtils object.
 */
package app.ui

import app.util.AppHelpers
import java.io.Closeable
import java.io.IOException
import launcher.launcher.note.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StyleableUtilsTest {
    @Test
    fun scalesOnceInitializedAndReadsAttributesAtTheCommentedIndexes() = with(StyleableUtils) {
        initOnce()
        // At 360dp x 640dp and xxhdpi the screen is 1080 x 1920 px, a factor of 1.5 against 720 x
        // 1280. So 100 gives 150, 101 gives 151 (151.5 rounded down), and 10 gives 15.
        assertEquals(listOf(150, 151, 15), listOf(scaleWidth(100), scaleWidth(101), scaleHeight(10)))
        // Setting the screen to 720 x 1280 and initialising again brings the factor to 1, so 100
        // stays 100.
        AppHelpers.Screen.set(720, 1280)
        initOnce()
        assertEquals(100, scaleWidth(100))

        val set = Robolectric.buildAttributeSet().addAttribute(R.attr.rv_alpha, "0.5")
            .addAttribute(R.attr.sw_animDuration, "300").addAttribute(R.attr.entryValues, "v")
            .addAttribute(androidx.appcompat.R.attr.paddingStart, "1dp")
            .addAttribute(androidx.appcompat.R.attr.paddingEnd, "2dp").build()
        // Reads, as a string, the attribute at this position of the given styleable array from the
        // built attribute set.
        fun read(attrs: IntArray, index: Int) =
            RuntimeEnvironment.getApplication().obtainStyledAttributes(set, attrs).getString(index)
        // androidAttrs is not sorted by id (paddingEnd's id is above paddingStart's): read anyway.
        assertEquals(listOf("0.5", "300", "v", "2.0dip", "1.0dip"), listOf(read(rippleViewAttrs, 2),
            read(switchAttrs, 3), read(listPreferenceAttrs, 4), read(androidAttrs, 28), read(androidAttrs, 29)))
    }

    @Test
    fun failuresSurfaceAsTheCommentsSay() = with(StyleableUtils) {
        val closeFailure = IOException()
        val failing = Closeable { throw closeFailure }
        // A null resource is ignored. With no primary failure the close exception is thrown; with
        // one, the close exception is added to it as suppressed.
        closeSuppressed(null, null)
        assertSame(closeFailure, assertThrows(IOException::class.java) { closeSuppressed(failing, null) })
        val root = RuntimeException()
        closeSuppressed(failing, root)
        assertSame(closeFailure, root.suppressed.single())
        // Anything that is not a failed Result passes silently. A failure rethrows the wrapped
        // exception itself, not a wrapper.
        throwIfFailure("not a result")
        throwIfFailure(Result.success(1))
        assertSame(root, assertThrows(RuntimeException::class.java) { throwIfFailure(wrapFailure<Any>(root)) })
    }
}
