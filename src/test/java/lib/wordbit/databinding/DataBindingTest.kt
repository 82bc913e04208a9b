/*
 * Inflates generated data-binding layouts under Robolectric and checks that each layout tag maps
 * to the Binding implementation class of its resource variant. The main test merges the tag maps
 * of the app's mapper and the core library's mapper, switches device qualifiers for each variant
 * folder, and compares class names. The other tests check the messages bind() gives for a missing
 * or mismatched root tag. They also check that the statistics layout shows the texts set through
 * setStaticdata, in both the default and the Spanish variant.
 */
package lib.wordbit.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import lib.page.core.LearnStatisticsTexts
import lib.wordbit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier
import lib.page.core.DataBinderMapperImpl as CoreMapper
import lib.wordbit.DataBinderMapperImpl as WordbitMapper

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private fun inflater() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /** Each tag of both mappers: its layout folder's variant inflates to its Impl, every view found. */
    @Test
    fun everyMapperLayoutInflatesToItsImpl() {
        // Each entry keeps its package so the expected Binding class name can be built. Tags have
        // the form folder/name_0.
        val tags = WordbitMapper.LayoutTagMap.tagToLayoutId.map { Triple("lib.wordbit", it.key, it.value) } +
            CoreMapper.InnerLayoutIdLookup.sKeys.map { Triple("lib.page.core", it.key, it.value) }
        // The count is 48 app tags plus 31 core tags; adding or removing a layout changes it.
        assertEquals(48 + 31, tags.size)
        for ((pkg, tag, layoutId) in tags) {
            // For "layout-ldrtl/popup_slide_main_0" this gives the folder "layout-ldrtl" and the
            // name "popup_slide_main".
            val (folder, name) = tag.removeSuffix("_0").split('/')
            // The folder becomes the variant suffix: "layout" gives "", "layout-ldrtl" gives
            // "Ldrtl" and "layout-es" gives "Es".
            val variant = folder.removePrefix("layout").removePrefix("-").replaceFirstChar { it.uppercase() }
            // Each variant needs matching qualifiers so the inflater picks that folder's layout.
            // Any other variant makes getValue throw.
            RuntimeEnvironment.setQualifiers(
                mapOf("" to "+en-ldltr", "Ldrtl" to "+ar-ldrtl", "Es" to "+es-ldltr").getValue(variant)
            )
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater(), layoutId, null, false)
            // popup_slide_main becomes PopupSlideMain, so for the rtl folder the expected class is
            // lib.wordbit.databinding.PopupSlideMainBindingLdrtlImpl.
            val camel = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(tag, "$pkg.databinding.${camel}Binding${variant}Impl", binding.javaClass.name)
            // Only default variants are also checked to have set every public field of the Binding
            // superclass.
            if (variant.isEmpty()) {
                binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }
                    .forEach { assertNotNull("$tag ${it.name}", it.get(binding)) }
            }
        }
    }

    @Test
    fun rootWithoutItsTagFailsAsTheMapperSays() {
        val view = FrameLayout(RuntimeEnvironment.getApplication())
        // A root view with no tag fails with one message, and a tag belonging to another layout
        // fails with a message naming both layouts.
        val untagged = assertThrows(RuntimeException::class.java) { PopupSlideMainBinding.bind(view) }
        assertEquals("view must have a tag", untagged.message)
        view.tag = "layout/popup_review_item_0"
        val wrong = assertThrows(IllegalArgumentException::class.java) { PopupSlideMainBinding.bind(view) }
        assertEquals("The tag for popup_slide_main is invalid. Received: layout/popup_review_item_0", wrong.message)
    }

    @Test
    fun statisticsShowTheirTexts() = assertStatisticsTexts(ActivityLearnStatisticsBindingImpl::class.java)

    /**
     * The es qualifier on this test makes the inflater pick the Es variant of the layout.
     */
    @Test
    @Config(qualifiers = "es")
    fun spanishStatisticsShowTheirTexts() = assertStatisticsTexts(ActivityLearnStatisticsBindingEsImpl::class.java)

    private fun assertStatisticsTexts(impl: Class<*>) {
        val binding = DataBindingUtil.inflate<ActivityLearnStatisticsBinding>(
            inflater(), R.layout.activity_learn_statistics, null, false
        )
        assertEquals(impl, binding.javaClass)
        val views = with(binding) {
            listOf(
                textLearnStatisticsSubtitle, textLearnStatisticsCuriousChange, textLearnStatisticsCuriousTotal,
                textLearnStatisticsConfuseChange, textLearnStatisticsConfuseTotal, textLearnStatisticsKnownChange,
                textLearnStatisticsKnowTotal, textLearnStatisticsBookmarkChange, textLearnStatisticsBookmarkTotal,
                textLearnStatisticsWronglistChange, textLearnStatisticsWronglistTotal
            )
        }
        // Eleven distinct strings, "text 1" to "text 11", are used in the same order as both the
        // constructor arguments and the view list.
        val t = (1..11).map { "text $it" }
        binding.setStaticdata(LearnStatisticsTexts(t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10]))
        binding.executePendingBindings()
        assertEquals(t, views.map { it.text.toString() })

        // Setting null data clears all eleven views to empty text.
        binding.setStaticdata(null)
        binding.executePendingBindings()
        assertEquals(List(11) { "" }, views.map { it.text.toString() })
    }
}
