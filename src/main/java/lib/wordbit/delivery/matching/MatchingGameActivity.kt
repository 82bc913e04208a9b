package lib.wordbit.delivery.matching

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import lib.wordbit.LockScreenActivity
import lib.wordbit.R
import lib.wordbit.databinding.ActivityMatchingGameBinding

/** The matching game's screen (from_icon: opened from the lock screen's game button). */
class MatchingGameActivity : LockScreenActivity() {
    lateinit var binding: ActivityMatchingGameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView sets the layout and returns its binding. Reading binding before this line
        // throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_matching_game)
    }
}
