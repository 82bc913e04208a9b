package lib.page.core

/** A row of the review list (the `holderItem` variable of layout_review_item). */
class ReviewHolderItem
