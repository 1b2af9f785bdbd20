/*
 * Shows a one-level dropdown picker in a PopupWindow below an anchor view. It inflates the same
 * layout resource as the two-level picker and hides the sub container. The constructor stores its
 * arguments, and initView builds the list, shows the popup at once and wires the clicks. A row
 * click calls the subclass's onRootItemSelected, after which the inner RootListViewAdapter
 * highlights that row by colouring its text. Unlike the two-level picker, dismiss also resets the
 * highlight to row 0.
 */
package cn.com.obdarix.ikebang.search.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.search.data.model.SearchClassyDataModel;

import java.util.List;

/**
 * 筛选界面的 单布层
 */

public abstract class SingleListView {
    /**
     * Created once in initView; show, dismiss, isShowing and setOnDismissListener each check it
     * for null.
     */
    private PopupWindow popupWindow;

    // 父布局
    private View anchorView;
    private Activity activity;

    // 第一级列表
    private List<SearchClassyDataModel> rootList;
    private RootListViewAdapter<SearchClassyDataModel> rootAdapter;

    /**
     * The fields must be set before initView reads them; the popup is already showing when the
     * constructor returns.
     */
    public SingleListView(Activity activity, View anchorView, List<SearchClassyDataModel> rootList) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.rootList = rootList;

        initView();
    }

    private void initView() {

        // With a null parent, the inflated LinearLayout itself is returned and used as the popup
        // content.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(activity).inflate(2131427382, null, true);

        // 第二级菜单的容器
        FrameLayout subLayout = (FrameLayout) contentView.findViewById(R.id.sub_layout);
        // 第一级菜单的容器
        FrameLayout rootLayout = (FrameLayout) contentView.findViewById(R.id.root_layout);
        rootLayout.setBackgroundResource(2131099764);

        // 第一级列表
        RecyclerView rootListView = (RecyclerView) contentView.findViewById(R.id.root_listview);

        // Tapping the bottom view closes the popup directly, bypassing dismiss, so the highlight
        // is kept.
        contentView.findViewById(R.id.bottom_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        // GONE rather than INVISIBLE, so the unused sub container takes no space in the layout.
        subLayout.setVisibility(View.GONE);

        // 第一级菜单的设配器
        rootAdapter = new RootListViewAdapter<SearchClassyDataModel>(activity, rootList) {

            @Override
            public void bindItemText(ViewHolder holder, int position) {
                // Row text is the item's a(), read from the outer rootList field, which is the
                // same list the adapter was given.
                holder.textView.setText(rootList.get(position).a());
            }
        };
        rootListView.setAdapter(rootAdapter);

        // Full width, as tall as its content, and not focusable because of the final false.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        // Some Android releases need a background for outside touches to dismiss the popup; the
        // empty BitmapDrawable provides one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The offsets are in pixels: 5 to the left of and 5 below the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchorView, -5, 5);
        popupWindow.update();
        // The subclass receives the anchor view and the clicked index; the adapter moves the
        // highlight to that row once this returns.
        rootAdapter.setOnItemClickListener(position -> {
            onRootItemSelected(anchorView, position);
        });
    }

    /**
     * Moves the highlight only; onRootItemSelected is not called.
     */
    public void selectRoot(int position) {

        rootAdapter.setSelectedPosition(position);
    }


    public boolean isShowing() {
        return null != popupWindow && popupWindow.isShowing();
    }

    /**
     * The listener runs on every close, including outside touches and taps on the bottom view.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (null != popupWindow)
            popupWindow.setOnDismissListener(() -> onDismissListener.onDismiss());
    }

    /**
     * Re-shows the popup under the anchor, without the offsets used at construction; does nothing
     * if it is already showing.
     */
    public void show() {
        if (null != popupWindow && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * Only a close through this method resets the highlight to row 0. Outside touches and the
     * bottom view close the popup without it, so they keep the current highlight.
     */
    public void dismiss() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            rootAdapter.setSelectedPosition(0);
        }
    }

    /**
     * 第一级菜单 列表的条目点击回调
     *
     * @param position   列表的项目索引
     */
    public abstract void onRootItemSelected(View view, int position);

    /**
     * 条目选择回调接口
     */
    interface OnItemClickListener {
        /**
         * 列表的条目点击回调
         *
         * @param position 列表的项目索引
         */
        void onItemClick(int position);
    }

    /**
     * 列表的适配器
     *
     * @param <T> 列表条目的数据模型
     */
    public abstract class RootListViewAdapter<T> extends RecyclerView.Adapter {

        /**
         * Starts at 0, so the first row is highlighted before any click; an out-of-range index
         * highlights no row.
         */
        private int selectedPosition = 0;
        private Context context;
        /**
         * When null, getItemCount reports zero rows.
         */
        private List<T> items;
        /**
         * While this is null, row clicks neither report nor move the highlight.
         */
        private OnItemClickListener itemClickListener;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemView((ViewHolder) holder, position);
        }

        public RootListViewAdapter(Context context, List<T> items) {
            this.context = context;
            this.items = items;
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(2131427400, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Each bind installs a click listener bound to this position, which notifies the listener
         * before moving the highlight. It then sets the text through the subclass and colours the
         * row blue-light if it is selected, gray otherwise.
         */
        public void bindItemView(ViewHolder holder, int position) {

            holder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                    setSelectedPosition(position);
                }
            });

            bindItemText(holder, position);

            holder.textView.setTextColor(context.getResources().getColor(position == selectedPosition
                    ? cn.com.obdarix.ikebang.widget.R.color.resource_component_blue_light : cn.com.obdarix.ikebang.widget.R.color.resource_component_gray_four));
        }

        @Override
        public int getItemCount() {
            return null != items ? items.size() : 0;
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * notifyDataSetChanged rebinds all rows, so the previous highlight's colour clears.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        /**
         * Keeps the row view and its tv_text TextView so each bind avoids a fresh lookup.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            View itemView;
            TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                this.textView = (TextView) itemView.findViewById(R.id.tv_text);
            }
        }

        /**
         * 绑定列表项目的视图
         *
         * @param position 列表的项目索引
         */
        public abstract void bindItemText(ViewHolder holder, int position);
    }
}
