package lib.wordbit.quiz.result

import lib.wordbit.data.Item

/** A quiz answer: the item asked, the other choices and what the user answered. */
class ResultData(val item: Item, val others: List<Item>?, val answer: String)
