/*
 * Sends the third questionnaire screen's clicks to its handleBackClick or handleNextClick method,
 * chosen by the action code fixed at construction.
 */
package com.app.lock.ui.questionnaire.act;

import android.view.View;

public final class QuestionnaireThreeClickListener implements View.OnClickListener {

    // 0 goes back, any other value goes to the next step
    public final int action;
    public final QuestionnaireThreeActivity activity;

    public QuestionnaireThreeClickListener(QuestionnaireThreeActivity questionnaireThreeActivity, int action) {
        this.action = action;
        this.activity = questionnaireThreeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the first and fourth screens, back goes through the activity's own handler
        // instead of a plain finish(); any non-zero action means next.
        switch (this.action) {
            case 0:
                this.activity.handleBackClick(view);
                break;
            default:
                this.activity.handleNextClick(view);
                break;
        }
    }
}
