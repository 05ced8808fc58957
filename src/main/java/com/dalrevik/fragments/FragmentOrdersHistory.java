/*
 * Animates a text view when the button is tapped: it drops down with a bounce by the root view's
 * height minus 50 pixels and stays drawn there. When the animation ends, the text is set to
 * bottom-centre gravity and the view is laid out again with its unchanged bounds.
 */
package com.dalrevik.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalrevik.R;
import com.dalrevik.databinding.FragmentOrdersHistoryBinding;

public class FragmentOrdersHistory extends Fragment
{
	private FragmentOrdersHistoryBinding mBinding;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders_history, container, false);
		rootView = mBinding.getRoot();

		mBinding.button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clears any earlier run, so each tap starts the slide again from the view's
				// laid-out position.
				mBinding.textView.clearAnimation();

				// Only the Y delta moves, in pixels: for a root 1000 px tall the text ends 950 px
				// below where it started.
				TranslateAnimation slide1 = new TranslateAnimation(0, 0, 0, getDisplayHeight() - 50);
				slide1.setStartOffset(100);
				slide1.setDuration(2000);
				// Keeps the end frame drawn; the view's real layout position does not move.
				slide1.setFillAfter(true);
				slide1.setInterpolator(new BounceInterpolator());

				slide1.setAnimationListener(new Animation.AnimationListener()
				{
					@Override
					public void onAnimationStart(Animation animation)
					{

					}

					@Override
					public void onAnimationEnd(Animation animation)
					{
						int left = mBinding.textView.getLeft();
						int top = mBinding.textView.getTop();
						int right = mBinding.textView.getRight();
						int bottom = mBinding.textView.getBottom();

						mBinding.textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

						mBinding.textView.layout(left, top, right, bottom);

					}

					@Override
					public void onAnimationRepeat(Animation animation)
					{

					}
				});

				mBinding.textView.startAnimation(slide1);
			}
		});

		return rootView;
	}

	/**
	 * This is the fragment root's measured height, not the screen's, and it is 0 until the root
	 * has been laid out.
	 */
	private int getDisplayHeight()
	{
		return rootView.getHeight();
	}
}
