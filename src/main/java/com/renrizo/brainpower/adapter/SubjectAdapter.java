/*
 * Binds a Subject list to RecyclerView rows inflated from item_subject. Each bind sets the row's
 * text to the sentence-cased name and replaces its click listener. The listener starts
 * QuestionActivity from the adapter's context with type "subject", the subject id and the raw
 * name.
 */
package com.renrizo.brainpower.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.brainpower.QuestionActivity;
import com.renrizo.brainpower.R;
import com.renrizo.brainpower.gsonmodel.Subject;
import com.renrizo.brainpower.utility.Common;

import java.util.List;

/**
 * One grid cell per subject; a tap opens the subject's quiz.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The list is kept by reference, so changes made to it later show only after a notify call on
     * the adapter.
     */
    private final List<Subject> subjectList;

    public SubjectAdapter(Context mContext, List<Subject> subjectList) {
        this.mContext = mContext;
        this.subjectList = subjectList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // subject is final so the listener can capture it, and because each bind sets a new
        // listener, a recycled row always opens the subject it now shows.
        final Subject subject = subjectList.get(position);
        holder.tvName.setText(Common.getCapsSentences(subject.getName()));
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuestionActivity.class);
                intent.putExtra("type", "subject");
                // subject_id is put as an int, unlike HomeActivity's String course_id, so it has
                // to be read with getIntExtra.
                intent.putExtra("subject_id", subject.getId());
                intent.putExtra("name", subject.getName());
                // No NEW_TASK flag is added, so the adapter must be given an Activity as its
                // context.
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return subjectList == null ? 0 : subjectList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast needs item_subject's root view to be a TextView; any other root throws
            // ClassCastException here.
            tvName = (TextView) itemView;
        }
    }
}
