/*
 * Contract for a question list: rows show a question, its answers and a rating and mark a possibly
 * absent user answer against the true one; presenters bind rows by position and take clicks with
 * the chosen answer.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.adapter

interface TestItemAdapterContract {

    interface TestItemView{
        fun setQuestion(question: String)
        fun setAnswer(answers: ArrayList<String>)
        fun applyUserAnswer(trueAnswer: String, userAnswer: String?, isShowTrueAnswerEnabled: Boolean)
        fun setTextSize(size: Int)
        fun setStyle(style: Int)
        fun setRating(wrongAnswerRating: Int)
        fun clear()
    }

    interface AdapterPresenter{
        fun getItemsCount(): Int
        fun onBindTestItemView(view: TestItemView, position: Int)
    }

    interface TestItemPresenter{
        fun onItemClick(position: Int, userAnswer: String)
    }
}
