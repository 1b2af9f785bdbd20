/*
 * Adapts a list of AZItemEntity to a RecyclerView and builds each row in code as a letter header
 * above a name. A header shows only where the letter differs from the row before, so the list must
 * already be sorted by sortLetters to get one header per group. getPositionForLetter finds that
 * same first row of a group.
 */
package cn.com.obdarix.ikebang.support.letterindex.support;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows AZItemEntity rows by name, with the group letter above the first row of each group.
 */
public class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private List<AZItemEntity<T>> data;
    private OnItemClickListener<T> onItemClickListener;

    public ItemAdapter(List<AZItemEntity<T>> data) {
        // A null list becomes an empty one, so getItemCount and the lookups never see null.
        this.data = data == null ? new ArrayList<AZItemEntity<T>>() : data;
    }

    public void setData(List<AZItemEntity<T>> data) {
        this.data = data == null ? new ArrayList<AZItemEntity<T>>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /** The first position grouped under the letter, or -1. */
    public int getPositionForLetter(String letter) {
        // A linear scan that returns the first match; a null letter, or a letter no row has, gives
        // -1, which callers must handle.
        for (int i = 0; i < data.size(); i++) {
            if (letter != null && letter.equals(data.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12 dp in pixels; the header uses a third of it above and below, about 4 dp.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        TextView letter = new TextView(parent.getContext());
        letter.setPadding(padding, padding / 3, padding, padding / 3);
        letter.setBackgroundColor(Color.parseColor("#F2F2F2"));
        TextView name = new TextView(parent.getContext());
        name.setPadding(padding, padding, padding, padding);
        row.addView(letter);
        row.addView(name);
        return new ViewHolder(row, letter, name);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AZItemEntity<T> item = data.get(position);
        String letter = item.getSortLetters();
        // E.g. the letters A, A, B show headers at positions 0 and 2; a null letter always shows
        // its header, with empty text.
        boolean first = position == 0 || letter == null || !letter.equals(data.get(position - 1).getSortLetters());
        holder.letter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.letter.setText(letter);
        holder.name.setText(item.getName());
        // Only the name is clickable. The listener gets the entity's value, not the entity, and it
        // is read at click time, so a listener set later still takes effect.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item.getValue());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView letter;
        final TextView name;

        ViewHolder(View itemView, TextView letter, TextView name) {
            super(itemView);
            this.letter = letter;
            this.name = name;
        }
    }
}
