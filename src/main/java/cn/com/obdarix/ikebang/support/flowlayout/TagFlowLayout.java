/*
 * Builds one child view per adapter item when setAdapter is called, and tracks which positions are
 * selected. Each tag's click handler first calls the click listener, then flips its position in
 * selectedPositions, then reports a copy of the set. The toggle happens whatever onTagClick
 * returns.
 */
package cn.com.obdarix.ikebang.support.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout showing a TagAdapter's views. A click on a tag goes to the click listener and
 * toggles the tag in the selected positions, which are then passed to the select listener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    /**
     * Positions in the current adapter; cleared on every setAdapter so indexes from an old list do
     * not carry over.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        selectedPositions.clear();
        removeAllViews();
        // adapter must be non-null because its count is read here. Views are made only once, so
        // later data changes need another setAdapter.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                    // remove returns false when the position was not selected, so one click adds
                    // it and the next removes it: {1} plus a click on 3 gives {1, 3}.
                    if (!selectedPositions.remove(position)) {
                        selectedPositions.add(position);
                    }
                    if (onSelectListener != null) {
                        // A copy, so the listener cannot change the stored selection.
                        onSelectListener.onSelected(new HashSet<>(selectedPositions));
                    }
                }
            });
            addView(tagView);
        }
    }
}
