/*
 * Lists test items in a RecyclerView for the mistakes screen, in read mode or not as chosen
 * through newInstance. The flag goes into the fragment arguments, is read back in onCreate and
 * handed to MistakesPresenter before any view exists. The presenter then drives the list through
 * MistakesView, asking for either a full refresh or a refresh of one position. It also reports
 * errors as toasts. The back image pops the fragment back stack.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.MistakesModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MistakesPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.MistakesView
import ua.dalrolor.ternopiltest.tmd.ui.adapter.TestItemAdapter

class MistakesFragment : BaseFragment(), MistakesView {

    companion object {

        private const val KEY_IS_READ_MODE = "isReadMode"

        fun newInstance(isReadMode: Boolean): MistakesFragment {
            val fragmentMistakes = MistakesFragment()

            val args = Bundle()
            args.putBoolean(KEY_IS_READ_MODE, isReadMode)
            fragmentMistakes.arguments = args

            return fragmentMistakes
        }

    }

    @InjectPresenter
    lateinit var mistakesPresenter: MistakesPresenter

    @ProvidePresenter
    fun providePresenter() =
        ApplicationLoader.applicationComponent.mistakesComponent(MistakesModule())
            .mistakesPresenter()

    /**
     * Stays false when there are no arguments or the key is absent, since getBoolean defaults to
     * false.
     */
    private var isReadMode = false

    private lateinit var testItemAdapter: TestItemAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isReadMode = it.getBoolean(KEY_IS_READ_MODE)
        }
        // Needs the presenter field to be assigned by this point, after super.onCreate, because
        // reading an unset lateinit throws UninitializedPropertyAccessException. This also runs
        // again each time the fragment is recreated.
        mistakesPresenter.setInitialValues(isReadMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mistakes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One presenter serves both adapter roles. A new adapter is made for each created view.
        testItemAdapter = TestItemAdapter(mistakesPresenter, mistakesPresenter)
        linearLayoutManager = LinearLayoutManager(context)

        view.findViewById<RecyclerView>(R.id.recycler_view_mistakes_container).apply {
            adapter = testItemAdapter
            layoutManager = linearLayoutManager
        }

        view.findViewById<AppCompatImageView>(R.id.image_view_mistakes_back)
            .setOnClickListener {
                // If the fragment is no longer attached, fragmentManager is null and the tap does
                // nothing.
                fragmentManager?.popBackStack()
            }
    }

    /**
     * Both notify methods require onViewCreated to have run first, because testItemAdapter is
     * lateinit and throws if it is still unassigned.
     */
    override fun notifyTestItemsChanged() {
        testItemAdapter.notifyDataSetChanged()
    }

    override fun notifyTestItemChanged(position: Int) {
        testItemAdapter.notifyItemChanged(position)
    }

    override fun showErrorSnack(errorMessage: String?) {
        showToast(errorMessage)
    }

}
