/*
 * Shows the open questionnaires held by a view model shared with the parent fragment, as a list
 * grouped by day under sticky day headers. initUI sets up the RecyclerView and observes two
 * LiveData streams. Each new questionnaire list is stored in a field and then regrouped into
 * adapter sections, and each options value opens a choice dialog. Tapping a row asks the view
 * model for official options or for the result, and picking an option in the dialog requests that
 * option's result. The binding exists only between onCreateView and onDestroyView, so UI calls
 * must stay within that window.
 */
package com.priverix.sportlinked.questionnaire

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.FragmentQuestionnairesBinding
import com.priverix.sportlinked.databinding.ListItemPersonalQuestionnaireBinding
import com.priverix.sportlinked.databinding.SimpleListItemSingleChoiceBinding
import com.priverix.sportlinked.official.logic.OfficialQuestionnaireOptions
import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireEntity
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

class OpenQuestionnairesFragment : RefreshableSubFragment() {

    /**
     * Holds the latest list from openQuestionnaires. The adapter reads this field whenever it
     * rebuilds its sections, so it must be assigned before notifySectionsChanged runs.
     */
    private var questionnaires: List<Questionnaire> = emptyList()

    private var binding: FragmentQuestionnairesBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    /**
     * Scoped to the parent fragment, so every child fragment that asks for it there gets the same
     * instance and the same LiveData.
     */
    private val viewModel: PersonalQuestionnairesViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(PersonalQuestionnairesViewModel::class.java)
    }
    @JvmName("requireViewModel")
    private fun getViewModel() = viewModel

    override fun getRootLayout(): Int = R.layout.fragment_questionnaires

    override fun getTitle(): Int = R.string.todo

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass inflates the layout from getRootLayout. If it returns null, binding stays
        // null and the next line throws.
        binding = super.onCreateView(inflater, container, savedInstanceState)?.let {
            FragmentQuestionnairesBinding.bind(it)
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
    }

    override fun initUI() {
        requireBinding().list.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = QuestionnaireAdapter()
            addItemDecoration(SimpleDividerItemDecoration(activity))
            addItemDecoration(StickyHeaderItemDecoration())
        }

        getViewModel().apply {
            // Observing with viewLifecycleOwner limits callbacks to the view's lifetime, which
            // keeps requireBinding valid inside them.
            openQuestionnaires.observe(viewLifecycleOwner) { questionnaires ->
                this@OpenQuestionnairesFragment.questionnaires = questionnaires
                updateUI()
            }

            // LiveData also delivers its current value to a newly registered observer. If options
            // are already stored, a dialog can therefore open as soon as the view is recreated.
            officialQuestionnaireOptions.observe(viewLifecycleOwner) { options ->
                requireBinding().list.adapter?.let {
                    (it as QuestionnaireAdapter).showQuestionnaireOptionsDialog(options)
                }
            }
        }
    }

    fun updateUI() {
        requireBinding().list.adapter?.let {
            (it as QuestionnaireAdapter).notifySectionsChanged()
        }
    }

    override fun refreshImpl(useCache: Boolean, activity: Activity) {
    }

    inner class QuestionnaireAdapter : AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, Questionnaire>(false) {
        override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, item: Questionnaire) {
            bindItem(holder as PersonalQuestionnaireListItemViewHolder, item as Questionnaire)
        }

        fun bindItem(holder: PersonalQuestionnaireListItemViewHolder, item: Questionnaire) {
            holder.fillWith(PersonalQuestionnaireModel(item))
            holder.itemView.setOnClickListener {
                // Only DISCIPLINE items still in NEW status go through option selection first. A
                // DISCIPLINE item in any other status, or any other type, opens its result
                // directly.
                if (item.type == "DISCIPLINE" && item.status == QuestionnaireEntity.Status.NEW) {
                    getViewModel().getOfficialQuestionnaireOptions(requireContext(), false, item)
                } else showQuestionnaireResult(item)
            }
        }

        private fun showQuestionnaireResult(questionnaire: Questionnaire) {
            getViewModel().getQuestionnaireResult(requireContext(), false, questionnaire)
        }

        override fun onCreateContentViewHolder(viewGroup: ViewGroup): PersonalQuestionnaireListItemViewHolder {
            return PersonalQuestionnaireListItemViewHolder(
                ListItemPersonalQuestionnaireBinding.inflate(
                    LayoutInflater.from(context),
                    viewGroup,
                    false
                )
            )
        }

        override fun getNoResultsLayout(): Int {
            return R.layout.no_results_questionnaires
        }

        fun notifySectionsChanged() {
            try {
                // Questionnaires are grouped per day and each group is sorted by status. The
                // header shows the first sorted item's start time, formatted as full weekday name,
                // day number and full month name. The sorted group becomes that section's rows.
                val converted = Questionnaires.groupPerDay(questionnaires)
                    .map { sections ->
                        val sorted = Questionnaires.sortByStatus(sections)
                        AdapterSection(
                            DateUtil.createClientTimestampString(
                                sorted[0].startDateTime,
                                "EEEE d MMMM"
                            ),
                            sorted
                        )
                    }

                // If building or setting the sections throws IllegalStateException, the exception
                // is swallowed and the sections already shown stay in place.
                setSections(converted)
            } catch (ignored: IllegalStateException) {
            }
        }

        /**
         * Lists each option's description. A tap at index i requests the result of the
         * questionnaire at the same index in questionnaireList, so the adapter order must match
         * that list.
         */
        fun showQuestionnaireOptionsDialog(options: OfficialQuestionnaireOptions) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.choose_official_question_options)
                .setAdapter(object : BaseAdapter() {
                    override fun getCount(): Int = options.questionnaireList.size
                    override fun getItem(i: Int) = options.questionnaireList[i]
                    override fun getItemId(i: Int) = 0L
                    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
                        val description = options.questionnaireList[i].description
                        // A recycled row is reused and only its text is replaced. Otherwise a new
                        // single-choice row is inflated.
                        return if (view != null) {
                            view.findViewById<TextView>(android.R.id.text1).text = description
                            view
                        } else {
                            SimpleListItemSingleChoiceBinding.inflate(LayoutInflater.from(context), viewGroup, false).also {
                                it.text1.text = description
                            }.root
                        }
                    }
                }) { _: DialogInterface?, i: Int ->
                    showQuestionnaireResult(options.questionnaireList[i])
                }
                .create()
                .show()
        }
    }


    /**
     * Creates the fragment with no arguments, since all its data comes from the shared view model.
     */
    companion object {
        @JvmStatic
        fun newInstance(): OpenQuestionnairesFragment {
            return OpenQuestionnairesFragment()
        }
    }
}
