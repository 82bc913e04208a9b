/*
 * A dialog fragment whose only content is the delivery settings layout, inflated through data
 * binding. The binding is not stored; only its root view is returned.
 */
package lib.wordbit.setting.others

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import lib.wordbit.R
import lib.wordbit.databinding.DialogDeliverySettingBinding

/** The review's delivery settings, over dialog_delivery_setting. */
class DialogDeliverySetting : DialogFragment() {
    /**
     * Inflated without attaching to container, because the fragment adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<DialogDeliverySettingBinding>(inflater, R.layout.dialog_delivery_setting, container, false).root
}
