package lib.page.core

import lib.wordbit.databinding.LayoutQuizResultBlockBinding
import lib.wordbit.quiz.result.ResultData

/** One answer's block of a quiz result: its views and the answer. */
class QuizResultBlock(val binding: LayoutQuizResultBlockBinding, val resultData: ResultData)
