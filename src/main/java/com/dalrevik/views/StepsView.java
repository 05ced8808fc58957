/*
 * Wraps a library step indicator and adds a text label under each step. Callers set labels,
 * colours and the completed position through chained setters, then call drawView, which checks the
 * labels and position and asks the indicator to redraw. When the indicator finishes drawing it
 * calls onReady, and the labels are then placed at the indicator's thumb x positions. The label
 * container is hidden on creation, so the labels only show if it is made visible.
 */
package com.dalrevik.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anton46.stepsview.StepsViewIndicator;
import com.dalrevik.R;

import java.util.List;

public class StepsView extends LinearLayout implements StepsViewIndicator.OnDrawListener {

    private StepsViewIndicator mStepsViewIndicator;
    private FrameLayout mLabelsLayout;
    private int mProgressColorIndicator = Color.YELLOW;
    private int mLabelColorIndicator = Color.BLACK;
    private int mBarColorIndicator = Color.BLACK;
    private int mCompletedPosition = 0;
    private String[] mLabels;

    public StepsView(Context context) {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this view and registers as the indicator's draw listener so onReady
     * fires after it lays out its thumbs.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_steps_view, this);
        mStepsViewIndicator = view.findViewById(R.id.steps_indicator_view);
        mStepsViewIndicator.setDrawListener(this);
        mLabelsLayout = view.findViewById(R.id.labels_container);
        mLabelsLayout.setVisibility(GONE);
    }

    public String[] getLabels() {
        return mLabels;
    }

    /**
     * Labels must be non-null, since their count sets the indicator's number of steps.
     */
    public StepsView setLabels(String[] labels) {
        mLabels = labels;
        mStepsViewIndicator.setStepSize(labels.length);
        return this;
    }

    public int getProgressColorIndicator() {
        return mProgressColorIndicator;
    }

    public StepsView setProgressColorIndicator(int progressColorIndicator) {
        mProgressColorIndicator = progressColorIndicator;
        mStepsViewIndicator.setProgressColor(mProgressColorIndicator);
        return this;
    }

    public int getLabelColorIndicator() {
        return mLabelColorIndicator;
    }

    /**
     * Only stored. It takes effect the next time the labels are built, so set it before the
     * indicator draws.
     */
    public StepsView setLabelColorIndicator(int labelColorIndicator) {
        mLabelColorIndicator = labelColorIndicator;
        return this;
    }

    public int getBarColorIndicator() {
        return mBarColorIndicator;
    }

    public StepsView setBarColorIndicator(int barColorIndicator) {
        mBarColorIndicator = barColorIndicator;
        mStepsViewIndicator.setBarColor(mBarColorIndicator);
        return this;
    }

    public int getCompletedPosition() {
        return mCompletedPosition;
    }

    public StepsView setCompletedPosition(int completedPosition) {
        mCompletedPosition = completedPosition;
        mStepsViewIndicator.setCompletedPosition(completedPosition);
        return this;
    }

    public void drawView() {
        if (mLabels == null) {
            throw new IllegalArgumentException("labels must not be null.");
        }

        // The valid range is 0 to length minus one. With 4 labels, positions 0 to 3 pass and 4
        // throws.
        if (mCompletedPosition < 0 || mCompletedPosition > mLabels.length - 1) {
            throw new IndexOutOfBoundsException(String.format("Index : %s, Size : %s", mCompletedPosition, mLabels.length));
        }

        mStepsViewIndicator.invalidate();
    }

    @Override
    public void onReady() {
        drawLabels();
    }

    private void drawLabels() {

        // One x position per step, in step order. Each index i below needs a matching entry.
        List<Float> labelsCenterX = mStepsViewIndicator.getThumbContainerXPosition();

        if (mLabels != null) {

            for (int i = 0; i < mLabels.length; i++) {
                TextView labelTextView = new TextView(getContext());
                labelTextView.setText(mLabels[i]);
                labelTextView.setTextColor(mLabelColorIndicator);
                labelTextView.setX(labelsCenterX.get(i));
                labelTextView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // Steps up to and including the completed position are bold. With 3 labels and
                // position 1, the first two are bold.
                if (i <= mCompletedPosition) {
                    labelTextView.setTypeface(null, Typeface.BOLD);
                }
                mLabelsLayout.addView(labelTextView);
            }
        }
    }
}
