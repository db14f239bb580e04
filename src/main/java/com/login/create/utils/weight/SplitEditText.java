/*
 * A code field that paints six square boxes itself. The constructor allows only digits, caps the
 * length at six, hides the cursor and background and copies the text colour and size into
 * textPaint. onDraw lays the boxes out centred and draws one character in each filled box. A
 * TextWatcher reports each change, and the reaching of six characters, to the listener set through
 * setOnTextInputListener.
 */
package com.login.create.utils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * <pre>
 *      desc  : 分格验证码输入框
 * </pre>
 * Six digits at most, each drawn in its own box; the listener hears every change and the sixth
 * digit.
 */

public class SplitEditText extends AppCompatEditText {

    private static final int LENGTH = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnTextInputListener onTextInputListener;

    public interface OnTextInputListener {
        void onTextInputChanged(String text, int length);

        void onTextInputCompleted(String text);
    }

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Pasted or typed text is cut at LENGTH, so onDraw and the completion check never see more
        // than six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // With no background the drawn boxes are the only frame, and the hidden cursor is replaced
        // by highlighting the next box.
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.GRAY);
        // Colour and size are copied once here; changing the text colour or size later does not
        // reach the drawn digits.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Gives the boxes room: at density 3 the minimum is 144 px.
        setMinHeight((int) (48 * density));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextInputListener != null) {
                    String text = s.toString();
                    onTextInputListener.onTextInputChanged(text, text.length());
                    // Fires each time an edit leaves exactly six characters, so deleting and
                    // retyping the last digit fires completion again.
                    if (text.length() == LENGTH) {
                        onTextInputListener.onTextInputCompleted(text);
                    }
                }
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.onTextInputListener = listener;
    }

    /**
     * super.onDraw is not called, so the EditText's own text rendering is replaced entirely by the
     * boxes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getResources().getDisplayMetrics().density * 8;
        // Box side is the smaller of the width share and the height; e.g. width 600, height 144,
        // density 3: gap 24, (600-120)/6 = 80 against 141, so size 80.
        float size = Math.min((getWidth() - gap * (LENGTH - 1)) / LENGTH, getHeight() - boxPaint.getStrokeWidth());
        // Centres the row: in the same case (600 - 480 - 120)/2 = 0 left, and top = (144-80)/2 =
        // 32.
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < LENGTH; i++) {
            box.set(left, top, left + size, top + size);
            // Highlights the box at index text.length(), the next to fill, only while focused;
            // with six digits no index matches, so none is highlighted.
            boxPaint.setColor(i == text.length() && hasFocus() ? getCurrentTextColor() : Color.GRAY);
            canvas.drawRect(box, boxPaint);
            if (i < text.length()) {
                // ascent is negative and descent positive, so subtracting their average puts the
                // glyph's vertical middle on the box centre.
                float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(text, i, i + 1, box.centerX(), baseline, textPaint);
            }
            left += size + gap;
        }
    }
}
