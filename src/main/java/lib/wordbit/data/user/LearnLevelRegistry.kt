package lib.wordbit.data.user

/** The ids of the learn levels and of the category dialog's lists. */
object LearnLevelRegistry {
    /**
     * Level 0 is also the default of LearningSettings.learnLevel(), so with nothing stored the
     * categories are studied.
     */
    object Random {
        /** No learn level: the selected categories are studied. */
        fun level() = 0
    }

    object Selection {
        /** The category dialog's list of categories (the learn levels follow it). */
        fun categoryIndex() = 0
    }

    /**
     * 5 lies outside 1..3, so the store tells bookmarks from levels by this id alone.
     */
    object LevelIds {
        /** The bookmarks, beside the levels 1 unknown, 2 uncertain and 3 learned. */
        fun getFavoriteId() = 5
    }
}
