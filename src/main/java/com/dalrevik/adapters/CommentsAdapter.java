package com.dalrevik.adapters;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.models.DataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The server's "checkbox" comment options, one check box each. result maps each option's key to
 * its checked state once the user has touched it. Other item types (the "number" porch field)
 * have no place in a Boolean map, so they are not listed.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.OptionViewHolder> {

    private List<DataItem> data = new ArrayList<>();
    public HashMap<String, Boolean> result = new HashMap<>();

    public CommentsAdapter(List<DataItem> items) {
        for (DataItem item : items) {
            if ("checkbox".equals(item.getType())) {
                data.add(item);
            }
        }
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OptionViewHolder(box);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        DataItem item = data.get(position);
        holder.box.setText(item.getValue());
        holder.box.setChecked(Boolean.TRUE.equals(result.get(item.getKey())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        CheckBox box;

        OptionViewHolder(CheckBox box) {
            super(box);
            this.box = box;
            // Binding restores the state result already holds, so a write during bind changes
            // nothing.
            box.setOnCheckedChangeListener((b, checked) -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    result.put(data.get(getAdapterPosition()).getKey(), checked);
                }
            });
        }
    }
}
