/*
 * Binds an observer to the static openQuestionnaire call, giving a Consumer that can be handed
 * each questionnaire, for example through forEach.
 */
package unnamed;

import com.priverix.sportlinked.home.QuestionnaireObserver;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import java.util.function.Consumer;

/**
 * Opens each questionnaire it is given through the observer held from construction.
 */
public final class QuestionnaireConsumer implements Consumer<Questionnaire> {
    public final QuestionnaireObserver observer;

    public QuestionnaireConsumer(final QuestionnaireObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void accept(final Questionnaire questionnaire) {
        // The held observer goes first and the questionnaire second, the order openQuestionnaire
        // takes them.
        QuestionnaireObserver.openQuestionnaire(this.observer, questionnaire);
    }
}
