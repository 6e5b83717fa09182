/*
 * Shows completed questionnaires in a list grouped by day, with a sticky header per day. The data
 * comes from a view model shared with the parent fragment. Each new completedQuestionnaires value
 * replaces the held list and rebuilds the adapter's sections. Tapping a row asks that view model
 * for the questionnaire's result. The view binding is set in onCreateView and cleared in
 * onDestroyView, so UI code may only run while the view exists.
 */
package com.priverix.sportlinked.questionnaire

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.FragmentQuestionnairesBinding
import com.priverix.sportlinked.databinding.ListItemPersonalQuestionnaireBinding
import com.priverix.sportlinked.questionnaire.logic.Questionnaire
import com.priverix.sportlinked.questionnaire.viewholder.PersonalQuestionnaireListItemViewHolder
import com.priverix.sportlinked.questionnaire.viewmodel.PersonalQuestionnaireModel
import com.priverix.sportlinked.questionnaire.viewmodel.PersonalQuestionnairesViewModel
import com.priverix.sportlinked.user.logic.Questionnaires
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration

import java.util.ArrayList

class CompletedQuestionnairesFragment : RefreshableSubFragment() {

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent get the same view
     * model instance and therefore the same data.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(PersonalQuestionnairesViewModel::class.java)
    }

    private var _binding : FragmentQuestionnairesBinding?= null
    /**
     * Throws if read before onCreateView has bound the view or after onDestroyView has cleared it.
     */
    val binding get() = _binding!!

    /**
     * Latest list from the view model. It starts empty and is read each time the sections are
     * rebuilt.
     */
    private var questionnaires : List<Questionnaire> = emptyList()

    companion object {

        @JvmStatic
        fun newInstance() = CompletedQuestionnairesFragment()
    }

    override fun getRootLayout(): Int {
        return R.layout.fragment_questionnaires
    }

    override fun getTitle(): Int {
        return R.string.done
    }

    override fun initUI() {
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.adapter = QuestionnaireAdapter ()
        binding.list.addItemDecoration(SimpleDividerItemDecoration(activity))
        binding.list.addItemDecoration(StickyHeaderItemDecoration())

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so this
        // path never reaches a cleared binding.
        viewModel.completedQuestionnaires.observe(viewLifecycleOwner) {
            this.questionnaires = it
            updateUI()
        }
    }

    /**
     * Nothing is reloaded here; the list changes only through the observer registered in initUI.
     */
    override fun refreshImpl(useCache: Boolean, activity: Activity) {
    }

    fun updateUI() {
        // The nullable cast yields null when no adapter is set, and the section rebuild is then
        // skipped.
        val adapter = binding.list.adapter as QuestionnaireAdapter?
        adapter?.notifySectionsChanged()
    }

    inner class QuestionnaireAdapter : AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, Questionnaire>(false) {

        override fun onCreateContentViewHolder(viewGroup: ViewGroup): PersonalQuestionnaireListItemViewHolder {
            val itemBinding = ListItemPersonalQuestionnaireBinding.inflate(LayoutInflater.from(context), viewGroup, false)

            return PersonalQuestionnaireListItemViewHolder(itemBinding)
        }

        override fun onBindContentViewHolder(viewHolder : RecyclerView.ViewHolder, pojo: Questionnaire) {
            bindQuestionnaire(viewHolder as PersonalQuestionnaireListItemViewHolder, pojo as Questionnaire)
        }

        override fun getNoResultsLayout(): Int {
            return R.layout.no_results_questionnaires
        }

        fun bindQuestionnaire(viewHolder: PersonalQuestionnaireListItemViewHolder, questionnaire: Questionnaire) {
            val questionnaireModel = PersonalQuestionnaireModel(questionnaire)
            viewHolder.fillWith(questionnaireModel)
            // The listener is replaced on every bind, so a recycled row opens the questionnaire
            // now bound to it rather than an earlier one.
            viewHolder.itemView.setOnClickListener {
                openResult(questionnaire)
            }
        }

        private fun openResult(questionnaire : Questionnaire) {
            // Only the context and the questionnaire are passed on; the view model does whatever
            // loading and display follow.
            viewModel.getQuestionnaireResult(requireContext(), false, questionnaire)
        }

        fun notifySectionsChanged() {
            // Only IllegalStateException is caught here; any other exception still propagates to
            // the caller.
            try {
                val sectionList = ArrayList<AdapterSection<Questionnaire>>()
                // Each day group becomes one section. For example, three questionnaires spread
                // over two days give two sections, each sorted by status before it is added.
                for (questionnaireSectionList in Questionnaires.groupPerDay(questionnaires)) {
                    val sortedQuestionnaires = Questionnaires.sortByStatus(questionnaireSectionList)
                    sectionList.add(
                        AdapterSection(
                            DateUtil.createClientTimestampString(
                                sortedQuestionnaires[ 0 ].startDateTime,
                                "EEEE d MMMM"
                            ), sortedQuestionnaires
                        )
                    )
                }
                // Replaces all sections at once, rather than changing individual rows.
                setSections(sectionList)
            } catch (exception: IllegalStateException) {
                // Sections are left unchanged when this fails
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
        View {
        // The view built by the base implementation is bound here instead of being inflated a
        // second time.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If the base returns no view, _binding stays null and reading binding.root below throws.
        _binding = view?.let {
            FragmentQuestionnairesBinding.bind(it)
        } ?: kotlin.run {
            null
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment no longer holds the destroyed view; binding must not
        // be read after this point.
        _binding = null
    }
}
