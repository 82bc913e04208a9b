/*
 * Swaps the dialog's Lottie view to its repeatAnimation composition on the first repeat only,
 * using a shared FlagRef.
 */
package lib.page.core.ad.nativead

import android.animation.Animator
import lib.page.core.AnimationLoader
import lib.page.core.FlagRef

class RepeatAnimationListener(
    private val flag: FlagRef,
    private val dialog: AdDialog
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        // The flag is cleared before loading, so a null composition from AnimationLoader leaves
        // the current one playing without a retry.
        if (flag.value) {
            flag.value = false
            AnimationLoader.load(dialog.requireContext(), dialog.repeatAnimation)?.value?.let { composition ->
                dialog.binding.lotteAniField.setComposition(composition)
            }
            dialog.binding.lotteAniField.playAnimation()
        }
    }
}
