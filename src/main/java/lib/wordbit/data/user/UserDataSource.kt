package lib.wordbit.data.user

/** A user database the stores read from. */
class UserDataSource(val helper: UserDbHelper) {
    object Holder {
        /** The app's user database. */
        fun getDefault() = UserDataSource(UserDbHelper.getInstance())
    }
}
