/*
 * Sends the first questionnaire screen's clicks either to finish(), which leaves the page, or to
 * its onNextClick handler.
 */
package com.app.lock.ui.questionnaire.act;

import android.view.View;

public final class QuestionnaireOneClickListener implements View.OnClickListener {

    // 0 goes back, any other value goes to the next step
    public final int action;
    public final QuestionnaireOneActivity activity;

    public QuestionnaireOneClickListener(QuestionnaireOneActivity questionnaireOneActivity, int action) {
        this.action = action;
        this.activity = questionnaireOneActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 only finishes the activity; any other action code runs onNextClick with the
        // clicked view.
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            default:
                this.activity.onNextClick(view);
                break;
        }
    }
}
