package com.app.lib_base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import widget.DeleteKeyListener;
import widget.SoftKeyEditText;

/**
 * A row of one-digit boxes for an SMS code. Digits go into the box at currentIndex (the only one
 * that takes focus); the delete key steps back (DeleteKeyListener). When every box is filled, the
 * finish listener gets the code.
 */
public class VerificationCodeView extends LinearLayout {

    public interface OnInputFinishListener {
        void onInputFinish(String content);
    }

    private static final int CODE_COUNT = 6;

    /** Index of the box that takes the next digit (= the number of filled boxes). */
    public int currentIndex;
    public SoftKeyEditText[] codeViews;
    private OnInputFinishListener onInputFinishListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        codeViews = new SoftKeyEditText[CODE_COUNT];
        for (int i = 0; i < CODE_COUNT; i++) {
            SoftKeyEditText box = new SoftKeyEditText(context, null);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setSoftKeyListener(new DeleteKeyListener(this));
            box.addTextChangedListener(new BoxWatcher(i));
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            codeViews[i] = box;
        }
        updateState();
    }

    /** Only the box at currentIndex (the last one when all are filled) takes focus. */
    public void updateState() {
        int focusIndex = Math.min(currentIndex, CODE_COUNT - 1);
        for (int i = 0; i < CODE_COUNT; i++) {
            codeViews[i].setFocusable(i == focusIndex);
            codeViews[i].setFocusableInTouchMode(i == focusIndex);
        }
        codeViews[focusIndex].requestFocus();
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.onInputFinishListener = listener;
    }

    public String getContent() {
        StringBuilder content = new StringBuilder();
        for (SoftKeyEditText box : codeViews) {
            content.append(box.getText());
        }
        return content.toString();
    }

    private final class BoxWatcher implements TextWatcher {
        private final int index;

        BoxWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0 || index != currentIndex) {
                return;
            }
            currentIndex = index + 1;
            updateState();
            if (currentIndex == CODE_COUNT && onInputFinishListener != null) {
                onInputFinishListener.onInputFinish(getContent());
            }
        }
    }
}
