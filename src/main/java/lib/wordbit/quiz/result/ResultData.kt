package lib.wordbit.quiz.result

import lib.wordbit.data.data3.Item3

/** A quiz answer: the item asked, the other choices and what the user answered. */
class ResultData(val item: Item3, val others: List<Item3>?, val answer: String)
