/*
 * Shows the outcome of a finished exam as a pie chart of correct and wrong answers, with buttons
 * to repeat or finish. The question and correct-answer counts travel in the fragment arguments and
 * reach the presenter in onCreate. The presenter then calls back into setPieChartData, restartExam
 * or exit. Tapping the outer container pops this fragment, while taps on the inner container are
 * swallowed so they do not dismiss it.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.ExamResultModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamResultPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.ExamResultView
import ua.dalrolor.ternopiltest.tmd.ui.navigation.MenuRouter

class ExamResultFragment : BaseFragment(), ExamResultView {

    @InjectPresenter
    lateinit var examResultPresenter: ExamResultPresenter

    /**
     * The Moxy binder calls this to build the presenter through the exam-result dependency
     * component.
     */
    @ProvidePresenter
    fun providePresenter(): ExamResultPresenter {
        return ApplicationLoader.applicationComponent.examResultComponent(ExamResultModule())
                .examResultPresenter()
    }

    companion object {
        private const val KEY_QUESTION_COUNT = "questionCount"
        private const val KEY_TRUE_ANSWER_COUNT = "trueAnswerCount"

        /**
         * The counts are kept in the arguments because arguments survive fragment recreation,
         * unlike plain fields.
         */
        fun newInstance(questionCount: Int, trueAnswerCount: Int): ExamResultFragment {
            val fragment = ExamResultFragment()
            val args = Bundle()
            args.putInt(KEY_QUESTION_COUNT, questionCount)
            args.putInt(KEY_TRUE_ANSWER_COUNT, trueAnswerCount)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the presenter never receives counts. A missing key reads as 0 through
        // getInt.
        arguments?.let {
            examResultPresenter.setInitialValues(
                    it.getInt(KEY_QUESTION_COUNT),
                    it.getInt(KEY_TRUE_ANSWER_COUNT)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exam_result, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By the time onViewCreated runs, this.view is already the inflated root, so the
        // force-unwraps here do not fail.
        this.view!!.findViewById<AppCompatTextView>(R.id.text_view_exam_result_repeat)
                .setOnClickListener { examResultPresenter.onRepeatClick() }
        this.view!!.findViewById<AppCompatTextView>(R.id.text_view_exam_result_finish)
                .setOnClickListener { examResultPresenter.onFinishClick() }
        this.view!!.findViewById<ConstraintLayout>(R.id.constraint_layout_exam_result_container)
                .setOnClickListener { fragmentManager?.popBackStack() }
        // The empty listener makes the inner card consume its own clicks, so they never reach the
        // outer container, which would pop the back stack.
        this.view!!.findViewById<LinearLayout>(R.id.linear_layout_exam_result_container)
                .setOnClickListener { }
    }

    override fun restartExam(questionCount: Int) {
        // Pops two back-stack entries, then asks the router to open a new test with the same
        // question count.
        fragmentManager?.popBackStack()
        fragmentManager?.popBackStack()
        (router as MenuRouter).navigateToExamTest(questionCount)
    }

    override fun exit() {
        // These are the same two pops as in restartExam, but no new test is opened.
        fragmentManager?.popBackStack()
        fragmentManager?.popBackStack()
    }

    override fun setPieChartData(trueAnswersPercent: Float, falseAnswersPercent: Float) {
        // Nothing happens without a context. The chart shows each slice as a share of the total,
        // so for 70f and 30f the first slice covers 70% and the second 30%.
        context?.let { context ->
            view!!.findViewById<PieChart>(R.id.pie_chart_exam_result).apply {
                setBackgroundColor(Color.TRANSPARENT)
                setUsePercentValues(true)
                description.isEnabled = false

                setDrawHoleEnabled(true)
                setHoleColor(Color.WHITE)
                holeRadius = 20f

                // Animates the slices in along the Y axis over 1000 ms.
                animateY(1000, Easing.EaseInOutCubic)

                legend.isEnabled = false
                setCenterTextColor(Color.WHITE)
                setCenterTextSize(40f)

                // Clears any slice highlighted by an earlier render.
                highlightValues(null)

                setDrawEntryLabels(false)

                val entries = ArrayList<PieEntry>()

                // Order matters here: the first entry takes the first colour, colorTrue, and the
                // second takes colorAccent. The labels are empty because entry labels are not
                // drawn.
                entries.add(PieEntry(trueAnswersPercent, ""))
                entries.add(PieEntry(falseAnswersPercent, ""))

                val dataSet = PieDataSet(entries, "")

                dataSet.sliceSpace = 3f
                dataSet.selectionShift = 5f
                dataSet.setColors(mutableListOf(
                        ContextCompat.getColor(context, R.color.colorTrue),
                        ContextCompat.getColor(context, R.color.colorAccent)
                ))

                val pieData = PieData(dataSet)

                data = pieData

                description.text = ""
                // This runs after the data is set, so the chart is drawn as a full pie without the
                // hole configured above.
                setDrawHoleEnabled(false)
                pieData.setValueTextSize(13f)
                // Forces a redraw so the new data and settings appear.
                invalidate()
            }
        }
    }

}
