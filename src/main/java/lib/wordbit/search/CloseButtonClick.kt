/*
 * Closes the search drawer through AppController whenever it is invoked as a view click handler.
 */
package lib.wordbit.search

import android.view.View
import lib.page.core.AppController

class CloseButtonClick() : Function1<View, Unit> {
    override fun invoke(it: View) {
        AppController.instance.setSearchDrawerOpen(false)
    }

    companion object {
        val instance = CloseButtonClick()
    }
}
