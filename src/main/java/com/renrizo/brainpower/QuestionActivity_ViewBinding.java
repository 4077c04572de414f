/*
 * Connects QuestionActivity's view fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the root, and the
 * two-argument one looks up each id under that root and assigns the field.
 */
package com.renrizo.brainpower;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; null then marks the bindings as cleared.
   */
  private QuestionActivity target;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or its
    // view has another type.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOptionA = Utils.findRequiredViewAsType(source, R.id.tvOptionA, "field 'tvOptionA'", TextView.class);
    target.tvOptionB = Utils.findRequiredViewAsType(source, R.id.tvOptionB, "field 'tvOptionB'", TextView.class);
    target.tvOptionC = Utils.findRequiredViewAsType(source, R.id.tvOptionC, "field 'tvOptionC'", TextView.class);
    target.tvOptionD = Utils.findRequiredViewAsType(source, R.id.tvOptionD, "field 'tvOptionD'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvAnswered = Utils.findRequiredViewAsType(source, R.id.tvAnswered, "field 'tvAnswered'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.ivPrevious, "field 'ivPrevious'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    // clContent is bound with findRequiredView because the activity keeps it as a plain View.
    target.clContent = Utils.findRequiredView(source, R.id.clContent, "field 'clContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.tvError = null;
    target.tvTitle = null;
    target.tvOptionA = null;
    target.tvOptionB = null;
    target.tvOptionC = null;
    target.tvOptionD = null;
    target.tvTotal = null;
    target.tvAnswered = null;
    target.ivNext = null;
    target.ivPrevious = null;
    target.btnSubmit = null;
    target.clContent = null;
  }
}
