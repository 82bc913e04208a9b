package lib.page.core

/** The screen helpers under the name the category dialog calls them by. */
typealias ScreenUtil = UiUtils
