/*
 * Loads questionnaire data over HTTP with RxJava and publishes the results as LiveData for a
 * screen to observe. One call fetches the whole list and splits it into open and completed lists;
 * the other two fetch the official options or the result for a single chosen questionnaire. Each
 * call runs on the io scheduler, toggles a loading flag inherited from BaseViewModel, and delivers
 * its value or error on the main thread. All subscriptions go into the shared compositeDisposable,
 * and errors from every call land in the same _networkError.
 */
package com.priverix.sportlinked.questionnaire.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.priverix.sportlinked.networking.HttpApiCallerFactory
import com.priverix.sportlinked.official.logic.OfficialQuestionnaireOptions
import com.priverix.sportlinked.official.service.OfficialQuestionnaireOptionsService
import com.priverix.sportlinked.questionnaire.logic.Questionnaire
import com.priverix.sportlinked.questionnaire.logic.QuestionnaireResult
import com.priverix.sportlinked.questionnaire.service.QuestionnaireResultService
import com.priverix.sportlinked.user.service.QuestionnairesService
import com.priverix.sportlinked.util.viewmodel.BaseViewModel
import com.priverix.sportlinked.util.viewmodel.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalQuestionnairesViewModel : BaseViewModel() {
    /**
     * Each private mutable holder is exposed only through a read-only LiveData, so just this class
     * writes the values.
     */
    private val openQuestionnairesData = MutableLiveData<List<Questionnaire>>()
    val openQuestionnaires: LiveData<List<Questionnaire>> = openQuestionnairesData
    private val completedQuestionnairesData = MutableLiveData<List<Questionnaire>>()
    val completedQuestionnaires: LiveData<List<Questionnaire>> = completedQuestionnairesData
    /**
     * The options and result are published through SingleLiveEvent holders rather than plain
     * MutableLiveData.
     */
    private val officialOptionsEvent = SingleLiveEvent<OfficialQuestionnaireOptions>()
    val officialQuestionnaireOptions: LiveData<OfficialQuestionnaireOptions> = officialOptionsEvent
    private val questionnaireResultEvent = SingleLiveEvent<QuestionnaireResult>()
    val questionnaireResult: LiveData<QuestionnaireResult> = questionnaireResultEvent

    fun getQuestionnaires(context: Context,
                          cachingEnabled: Boolean) {
        // Adding the subscription to compositeDisposable lets it be disposed along with the other
        // calls' subscriptions.
        compositeDisposable.add(HttpApiCallerFactory.entity(context, cachingEnabled)
                .create(QuestionnairesService::class.java)
                .getQuestionnaires(null, null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { _isPullToRefreshLoading.postValue(true) }
                .doFinally { _isPullToRefreshLoading.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ questionnaires ->
                    // Editable questionnaires are still open, the rest count as completed
                    openQuestionnairesData.value = questionnaires.questionnaireList.filter { it.isEditable() }
                    // Both filters walk the same list with opposite predicates, so every item
                    // lands in exactly one list; for example, five items with two editable give
                    // two open and three completed.
                    completedQuestionnairesData.value = questionnaires.questionnaireList.filter { !it.isEditable() }
                },
                {
                    // Failures are reported only through _networkError, and the previous list
                    // values stay as they were.
                    _networkError.value = it
                }))
    }

    fun getOfficialQuestionnaireOptions(context: Context,
                                         cachingEnabled: Boolean,
                                         itemQuestionnaire: Questionnaire) {
        // This call and getQuestionnaireResult use _isLoading, while the list fetch drives the
        // separate pull-to-refresh flag.
        compositeDisposable.add(HttpApiCallerFactory.entity(context, cachingEnabled)
                .create(OfficialQuestionnaireOptionsService::class.java)
                .getOfficialQuestionnaireOptions(
                        null,
                        itemQuestionnaire.questionnaireId,
                        itemQuestionnaire.type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ officialOptionsEvent.value = it },
                {
                    _networkError.value = it
                }))
    }

    fun getQuestionnaireResult(context: Context,
                                cachingEnabled: Boolean,
                                itemQuestionnaire: Questionnaire) {
        // The request is keyed by the questionnaire's id, type and publicMatchId, all taken from
        // the item passed in.
        compositeDisposable.add(HttpApiCallerFactory.entity(context, cachingEnabled)
                .create(QuestionnaireResultService::class.java)
                .getQuestionnaireResult(
                        itemQuestionnaire.questionnaireId,
                        itemQuestionnaire.type,
                        null,
                        itemQuestionnaire.publicMatchId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ questionnaireResultEvent.value = it },
                        {
                            _networkError.value = it
                        }))
    }
}
