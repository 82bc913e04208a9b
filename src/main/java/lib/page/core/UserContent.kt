/*
 * Lets a user memo travel in a Parcel: writeToParcel writes type and then text, and CREATOR
 * rebuilds the memo by reading them back in that same order.
 */
package lib.page.core

import android.os.Parcel
import android.os.Parcelable

/** A memo the user wrote: its kind and text. */
class UserContent(val type: String, val text: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserContent> {
            // The reads must stay in the write order, or type and text swap.
            override fun createFromParcel(source: Parcel) = UserContent(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<UserContent>(size)
        }
    }
}
