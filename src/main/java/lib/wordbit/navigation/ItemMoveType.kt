package lib.wordbit.navigation

/** Which way the lock screen moves through the items. */
enum class ItemMoveType { NEXT, PRE }
