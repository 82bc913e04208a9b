package lib.wordbit.quiz

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import lib.page.core.ItemRepository
import lib.wordbit.LockScreenActivity
import lib.wordbit.R
import lib.wordbit.databinding.ActivityExampleGameBinding

/** The example game of one item (extra `item_id`); its title is the item's name. */
class ExampleGameActivity : LockScreenActivity() {
    lateinit var binding: ActivityExampleGameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_example_game)
        // Without item_id the lookup gets -1; when no item is found, the title is null.
        title = ItemRepository.getItem(intent.getIntExtra("item_id", -1))?.displayName
    }
}
