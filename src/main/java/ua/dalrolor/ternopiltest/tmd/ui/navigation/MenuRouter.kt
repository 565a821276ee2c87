/*
 * Declares the navigation requests a menu screen can make, covering subjects, sub-menus, tests,
 * mistakes, exams, search, settings and a missing-key screen, plus showing or hiding the main
 * progress bar.
 */
package ua.dalrolor.ternopiltest.tmd.ui.navigation

interface MenuRouter : BaseRouter {

    fun navigateToMenu(subjectId: Int)

    fun navigateToSubjectList()

    fun navigateToSubMenu(subjectId: Int, type: Int)

    fun navigateToTest(subjectId: Int, testCode: Int, isReadMode: Boolean)

    fun navigateToMistakes(isReadMode: Boolean)

    fun navigateToExamTest(questionCount: Int)

    fun navigateToSearch()

    fun navigateToSetting()

    fun navigateToNoKey()

    fun navigateToExamResult(questionCount: Int, trueAnswerCount: Int)

    fun setProgressBarMainVisibility(isVisible: Boolean)
}
