/*
 * Binds the TutorialActivity view fields to their layout views by ID and clears them again. inject
 * looks up each required view in source through the finder and casts it to the field's type, and
 * reset sets the same thirteen fields back to null.
 */
package com.belritro.duoquiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.belritro.duoquiz.R;
import com.belritro.duoquiz.custom.GameStatusBar;
import com.belritro.duoquiz.swiper.SwipeFlingAdapterView;

public class TutorialActivity$$ViewInjector<T extends TutorialActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any of these IDs makes inject fail. The quoted
   * field name is passed along for the finder's error text. Each castView takes its target type
   * from the field it is assigned to, so a field of the wrong type for its view also fails here
   * rather than later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.game_parent, "field 'mParent'");
    view = finder.findRequiredView(source, R.id.game_status_bar, "field 'mStatusBar'");
    target.mStatusBar = finder.castView(view, R.id.game_status_bar, "field 'mStatusBar'");
    view = finder.findRequiredView(source, R.id.game_get_ready, "field 'mGetReady'");
    target.mGetReady = finder.castView(view, R.id.game_get_ready, "field 'mGetReady'");
    view = finder.findRequiredView(source, R.id.correct, "field 'mRightAnswer'");
    // The two answer overlays are declared as plain View fields, so the found view is stored
    // without a cast.
    target.mRightAnswer = view;
    view = finder.findRequiredView(source, R.id.incorrect, "field 'mWrongAnswer'");
    target.mWrongAnswer = view;
    view = finder.findRequiredView(source, R.id.frame, "field 'flingContainer'");
    target.flingContainer = finder.castView(view, R.id.frame, "field 'flingContainer'");
    view = finder.findRequiredView(source, R.id.lastFrame, "field 'mLastFrame'");
    target.mLastFrame = finder.castView(view, R.id.lastFrame, "field 'mLastFrame'");
    view = finder.findRequiredView(source, R.id.signupFrame, "field 'mSignupFrame'");
    target.mSignupFrame = finder.castView(view, R.id.signupFrame, "field 'mSignupFrame'");
    view = finder.findRequiredView(source, R.id.registerNow, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.registerNow, "field 'mRegister'");
    view = finder.findRequiredView(source, R.id.category, "field 'mCategory'");
    target.mCategory = finder.castView(view, R.id.category, "field 'mCategory'");
    view = finder.findRequiredView(source, R.id.categoryName, "field 'mCategoryName'");
    target.mCategoryName = finder.castView(view, R.id.categoryName, "field 'mCategoryName'");
    view = finder.findRequiredView(source, R.id.tutorialDescription, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.tutorialDescription, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
  }

  /**
   * Clears exactly the fields inject sets, so the target holds no view references afterwards.
   * Inject must run again before any of these fields is used.
   */
  @Override public void reset(T target) {
    target.mParent = null;
    target.mStatusBar = null;
    target.mGetReady = null;
    target.mRightAnswer = null;
    target.mWrongAnswer = null;
    target.flingContainer = null;
    target.mLastFrame = null;
    target.mSignupFrame = null;
    target.mRegister = null;
    target.mCategory = null;
    target.mCategoryName = null;
    target.mDescription = null;
    target.mProgress = null;
  }
}
