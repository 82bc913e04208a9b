/*
 * Attaches the dialog's preloaded ad module to its ad layout when the single sped-up loading
 * animation ends.
 */
package lib.page.core.ad.nativead

import android.animation.Animator

class AdLayoutAnimationListener(
    private val dialog: AdDialog
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.adModule?.run {
            attachTo(dialog.binding.adLayout)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
