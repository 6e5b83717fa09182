/*
 * Shows one questionnaire as a sectioned list of question rows between a header and a footer,
 * records answer changes, and submits the questionnaire to the server. The questionnaire comes
 * from the fragment arguments. Each question view holder reports edits to onQuestionUpdated, which
 * marks the fragment dirty and can rebuild the sections. Leaving with unsaved changes asks whether
 * to save, and the footer's send button checks completeness before confirming. A submit writes the
 * action into the questionnaire, posts it, clears cached questionnaire lists, sends a local
 * broadcast, notifies the listener and leaves the screen.
 */
package com.priverix.sportlinked.questionnaire;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.service.OfficialQuestionnaireService;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion;
import com.priverix.sportlinked.questionnaire.service.MatchQuestionnairesService;
import com.priverix.sportlinked.questionnaire.service.QuestionnaireService;
import com.priverix.sportlinked.questionnaire.viewholder.EditFloatQuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.EditIntegerQuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.EditTextQuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.GroupQuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.MemoQuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.MultiSelectQuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.QuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.RatingNAQuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.RatingQuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.RatingTenQuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.ReadOnlyQuestionViewHolder;
import com.priverix.sportlinked.questionnaire.viewholder.SingleSelectQuestionViewHolder;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.viewholder.FooterViewHolder;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fragment itself is handed to every question view holder as its update listener, so answer
 * edits flow back into dirty and the section rebuild.
 */
public class QuestionnaireFragment extends BaseToolbarFragment implements DetailFragment, QuestionViewHolder.OnQuestionUpdateListener {

    public QuestionnaireAdapter adapter;
    public Questionnaire questionnaire;
    /**
     * Set by any answer change and cleared only after a successful submit. Together with
     * hasSaveOption, it decides whether back navigation is intercepted.
     */
    public boolean dirty;
    /**
     * Optional callback that runs after a successful submit, before the screen is left. When it is
     * null, nothing is notified.
     */
    @Nullable
    public UpdateListener listener;

    public interface UpdateListener {
        void onSave();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_questionnaire;
    }

    @Override
    public int getTitle() {
        return R.string.questionnaire_now;
    }

    @Override
    public String getDynamicTitle() {
        // Before setArguments has supplied a questionnaire, the title is empty instead of
        // throwing.
        return Objects.nonNull(questionnaire) ? questionnaire.description : "";
    }

    @Override
    public void initUIAfterToolbar() {
        ((RecyclerView) findViewById(R.id.list)).setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        findViewById(R.id.list).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Building the adapter immediately builds its sections from questionnaire, so setArguments
        // must already have run.
        adapter = new QuestionnaireAdapter();
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returning true lets the back press proceed, which happens when nothing changed or the
        // questionnaire offers no save. Otherwise the press is consumed and the leave dialog
        // decides. questionnaire is only read when dirty is true.
        if (!dirty || !questionnaire.hasSaveOption()) {
            return true;
        }

        showLeaveDialog();
        return false;
    }

    @Override
    public void onQuestionUpdated(QuestionnaireQuestion updatedQuestion, Boolean refresh) {
        // Every update counts as an unsaved change, even one that does not need the list rebuilt.
        dirty = true;

        if (!refresh) {
            return;
        }

        // The rebuild is posted to the list's queue so that it runs after the current callback
        // returns, instead of changing the adapter's sections from inside a view holder's
        // callback.
        findViewById(R.id.list).post(this::refreshSections);
    }

    @Override
    public void setArguments(@Nullable Bundle args, boolean isRestoring) {
        super.setArguments(args, isRestoring);

        // Replaces questionnaire with the one stored in the bundle, both on a first show and on a
        // restore.
        questionnaire = ArgsUtil.fromArgs(args, Questionnaire.class);
    }

    public final void refreshSections() {
        adapter.notifySectionsChanged();
    }

    public final void showLeaveDialog() {
        // "Yes" saves and leaves only after the save succeeds. "No" leaves at once and discards
        // the unsaved answers.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.leave_questionnaire_title)
                .setMessage(R.string.leave_questionnaire_message)
                .setPositiveButton(R.string.yes, this::onSaveConfirmed)
                .setNegativeButton(R.string.no, this::onLeaveConfirmed)
                .create()
                .show();
    }

    public final void onSaveConfirmed(DialogInterface dialogInterface, int i) {
        submitQuestionnaire("SAVE");
    }

    /**
     * Requires the host activity to be a NavigationActivity, otherwise the cast throws
     * ClassCastException. dirty is left as it is.
     */
    public final void onLeaveConfirmed(DialogInterface dialogInterface, int i) {
        ((NavigationActivity) requireActivity()).forceOnBackPressed();
    }

    public final void showSendDialog() {
        // The cancel button has no listener, so it only dismisses the dialog and nothing is sent.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.questionnaire_areyousure_title)
                .setMessage(R.string.questionnaire_areyousure_message)
                .setPositiveButton(R.string.send, this::onSendConfirmed)
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    public final void onSendConfirmed(DialogInterface dialogInterface, int i) {
        submitQuestionnaire("SEND");
    }

    public final void submitQuestionnaire(String action) {
        // The action is written into the questionnaire object passed to insertQuestionnaire, so it
        // travels with the answers. Callers pass "SAVE" from the leave dialog and "SEND" from the
        // send confirmation.
        questionnaire.action = action;

        Activity activity = requireActivity();

        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(getString(R.string.loading));
        // The dialog cannot be cancelled, so the user cannot act again until a response arrives.
        progress.setCancelable(false);
        progress.show();

        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the observer touches views and navigation.
        HttpApiCallerFactory.entity(activity, false).create(QuestionnaireService.class)
                .insertQuestionnaire(questionnaire.questionnaireId, questionnaire.type, null,
                        questionnaire.publicMatchId, questionnaire)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Questionnaire>() {
                    @Override
                    public void onBeforeCallback() {
                        // Closes the blocking progress dialog once the response is handled.
                        progress.dismiss();
                    }

                    @Override
                    public void onDone(Questionnaire questionnaire) {
                        // Clears the unsaved flag, because the answers on screen now match what
                        // was submitted.
                        setDirty(QuestionnaireFragment.this, false);
                        // Clears the HTTP caches for both questionnaire list services, so their
                        // next requests do not return data from before the submit.
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(QuestionnaireFragment.this.getContext()), OfficialQuestionnaireService.class);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(QuestionnaireFragment.this.getContext()), MatchQuestionnairesService.class);

                        // The activity captured before the request is used here and below, because
                        // requireActivity throws once the fragment is detached. Receivers in this
                        // process that are registered for "PUSH_RECEIVED" are notified.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("PUSH_RECEIVED"));

                        // Runs before the screen is left, so the listener still sees the fragment
                        // attached to its activity.
                        if (listener != null) {
                            listener.onSave();
                        }

                        ((NavigationActivity) activity).forceOnBackPressed();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * Turns the flat question list into sections. Each group question becomes a titled section,
     * and each run of non-group questions between groups becomes an untitled section.
     */
    public class QuestionnaireAdapter extends AdvancedRecyclerViewAdapter {

        public QuestionnaireAdapter() {
            super(true);
            // Enables the footer that holds the close and send buttons bound in
            // onBindFooterViewHolder.
            setSupportsFooter(true);

            // Sections exist from construction, so questionnaire must be set before the adapter is
            // created.
            notifySectionsChanged();
        }

        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();
            List<QuestionnaireQuestion> questions = new ArrayList<>();

            // Example: the list [A, G(group with subs g1, g2), B, C(sub c1)] gives the sections
            // [A], "G" [g1, g2], and [B, C, c1]. If G has a non-empty value, G itself is placed
            // before g1.
            for (Questionnaire.Question question : questionnaire.questionList) {
                if (question.type.equals("group")) {
                    // The pending run is flushed before each group to keep the original order. It
                    // is copied because questions is cleared and reused.
                    if (!questions.isEmpty()) {
                        sections.add(new AdapterSection(new ArrayList<>(questions)));
                        questions.clear();
                    }

                    List<QuestionnaireQuestion> groupQuestions = new ArrayList<>();

                    // The group row itself is shown only when it carries a non-empty value.
                    if (!TextUtils.isEmpty(question.value)) {
                        groupQuestions.add(question);
                    }

                    groupQuestions.addAll(question.getVisibleSubQuestions());
                    // Locale.ROOT makes the uppercase title independent of the device language,
                    // for example the Turkish dotted and dotless i.
                    sections.add(new AdapterSection(question.label.toUpperCase(Locale.ROOT), groupQuestions));
                } else {
                    // Both branches add the question. The second branch also places its visible
                    // sub-questions directly after it. Hidden sub-questions are skipped until a
                    // refresh rebuilds the sections.
                    if (question.getVisibleSubQuestions().isEmpty()) {
                        questions.add(question);
                    } else {
                        questions.add(question);
                        questions.addAll(question.getVisibleSubQuestions());
                    }
                }
            }

            // Flushes the run that follows the last group, or the whole list when there are no
            // groups.
            if (!questions.isEmpty()) {
                sections.add(new AdapterSection(new ArrayList<>(questions)));
            }

            // Replaces every previous section, so a rebuild reflects the current visibility of
            // sub-questions.
            setSections(sections);
        }

        @Override
        public QuestionViewHolder onCreateContentViewHolder(ViewGroup parent) {
            // Content rows are created by onCreateCustomContentViewHolder, according to view type.
            return null;
        }

        @Override
        public QuestionViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            // These numbers must stay in step with getQuestionViewType. Any other view type
            // returns null.
            switch (viewType) {
                case 1:
                    return new RatingQuestionViewHolder(parent);
                case 2:
                    return new SingleSelectQuestionViewHolder(parent);
                case 3:
                    return new MultiSelectQuestionViewHolder(parent);
                case 4:
                    return new RatingTenQuestionViewHolder(parent);
                case 5:
                    return new RatingNAQuestionViewHolder(parent);
                case 6:
                    return new GroupQuestionViewHolder(parent);
                case 7:
                    return new ReadOnlyQuestionViewHolder(parent);
                case 8:
                    return new EditTextQuestionViewHolder(parent);
                case 9:
                    return new MemoQuestionViewHolder(parent);
                case 10:
                    return new EditIntegerQuestionViewHolder(parent);
                case 11:
                    return new EditFloatQuestionViewHolder(parent);
                default:
                    return null;
            }
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object object) {
            // Every content item is a QuestionnaireQuestion, because notifySectionsChanged only
            // puts questions into sections.
            bindQuestionViewHolder((QuestionViewHolder) holder, (QuestionnaireQuestion) object);
        }

        public void bindQuestionViewHolder(QuestionViewHolder holder, QuestionnaireQuestion question) {
            // Passes the fragment as the update listener and the questionnaire's editability, so
            // each holder can report edits back to onQuestionUpdated.
            holder.fillWith(question, QuestionnaireFragment.this, questionnaire.isEditable());
        }

        @Override
        public int getContentItemViewType(Object object) {
            return getQuestionViewType((QuestionnaireQuestion) object);
        }

        public int getQuestionViewType(QuestionnaireQuestion question) {
            // Maps the question type string to a view type number. For example, "rating-na" gives
            // 5, which creates a RatingNAQuestionViewHolder. type must be non-null, because equals
            // is called on it.
            if (question.type.equals("rating")) {
                return 1;
            }

            if (question.type.equals("singleselect")) {
                return 2;
            }

            if (question.type.equals("multiselect")) {
                return 3;
            }

            if (question.type.equals("rating-ten")) {
                return 4;
            }

            if (question.type.equals("rating-na")) {
                return 5;
            }

            // Group rows only reach the list when the group has a non-empty value. Otherwise only
            // their sub-questions appear.
            if (question.type.equals("group")) {
                return 6;
            }

            if (question.type.equals("read_only")) {
                return 7;
            }

            if (question.type.equals("edit_text")) {
                return 8;
            }

            if (question.type.equals("memo")) {
                return 9;
            }

            if (question.type.equals("edit_integer")) {
                return 10;
            }

            if (question.type.equals("edit_float")) {
                return 11;
            }

            // Unknown type strings fall back to the base adapter's content view type.
            return super.getContentItemViewType(question);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.include_questionnaire_header;
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            // Shows the first subject person's image when there is one. Otherwise it shows a
            // generic icon with 2 px padding, a grey circle background and the icon tint color.
            if (getQuestionnaire(QuestionnaireFragment.this).subjectPersonsList.size() > 0) {
                ImageViewHolder imageViewHolder = new ImageViewHolder(holder.itemView.findViewById(R.id.image));
                imageViewHolder.fillWith(new PersonImageViewModel(getQuestionnaire(QuestionnaireFragment.this).subjectPersonsList.get(0), false));
            } else {
                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.image);
                imageView.setImageResource(R.drawable.ic_clubmultiple);
                imageView.setPadding(2, 2, 2, 2);
                imageView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_background_grey, null));
                imageView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.icon_tint), PorterDuff.Mode.SRC_IN);
            }

            ((TextView) holder.itemView.findViewById(R.id.title)).setText(getQuestionnaire(QuestionnaireFragment.this).title);

            // subtitle must be non-null, because isEmpty is called on it. An empty subtitle hides
            // its view instead of leaving a blank line.
            if (!getQuestionnaire(QuestionnaireFragment.this).subtitle.isEmpty()) {
                holder.itemView.findViewById(R.id.subtitle).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.subtitle)).setText(getQuestionnaire(QuestionnaireFragment.this).subtitle);
            } else {
                holder.itemView.findViewById(R.id.subtitle).setVisibility(View.GONE);
            }
        }

        @Override
        public int getFooterLayout() {
            return R.layout.include_questionnaire_footer;
        }

        @Override
        public void onBindFooterViewHolder(FooterViewHolder holder) {
            final View closeButton = holder.itemView.findViewById(R.id.button_close);
            final View sendButton = holder.itemView.findViewById(R.id.button_send);

            closeButton.setOnClickListener(this::onCloseClicked);

            // Send is wired only when the questionnaire offers it. Otherwise the button is hidden,
            // while close is always available.
            if (getQuestionnaire(QuestionnaireFragment.this).hasSendOption()) {
                sendButton.setOnClickListener(this::onSendClicked);
            } else {
                sendButton.setVisibility(View.GONE);
            }
        }

        public final void onCloseClicked(View view) {
            // Close behaves like the back button, so unsaved changes can still trigger the leave
            // dialog.
            requireActivity().onBackPressed();
        }

        public final void onSendClicked(View view) {
            // An incomplete questionnaire shows an info message and nothing is sent. A complete
            // one opens the send confirmation, which submits with "SEND".
            if (getQuestionnaire(QuestionnaireFragment.this).isComplete()) {
                openSendDialog(QuestionnaireFragment.this);
            } else {
                AlertUtil.showText(getActivity(), R.string.questions_not_answered, Style.INFO);
            }
        }
    }

    /**
     * Static accessors through which the inner adapter and the submit observer reach the
     * fragment's questionnaire, dirty flag and send dialog.
     */
    public static Questionnaire getQuestionnaire(QuestionnaireFragment questionnaireFragment) {
        return questionnaireFragment.questionnaire;
    }

    public static void setDirty(QuestionnaireFragment questionnaireFragment, boolean dirty) {
        questionnaireFragment.dirty = dirty;
    }

    public static void openSendDialog(QuestionnaireFragment questionnaireFragment) {
        questionnaireFragment.showSendDialog();
    }
}
