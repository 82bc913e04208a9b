package lib.page.core

import lib.wordbit.databinding.LayoutQuizResultBlockBinding
import lib.wordbit.quiz.result.ResultData

/** One answer's block of a quiz result: its views and the answer (`data` is the pattern section's name for it). */
class QuizResultBlock(val binding: LayoutQuizResultBlockBinding, val resultData: ResultData) {
    val data get() = resultData
}

typealias ResultBlock = QuizResultBlock
