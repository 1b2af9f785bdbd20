/*
 * Builds and immediately shows a two-level dropdown picker in a PopupWindow below an anchor view.
 * The root list comes from the constructor, and the sub list is filled from whichever root item is
 * chosen. Both lists use the inner RootListViewAdapter, which keeps one selected index, colours
 * that row's text and reports clicks through OnItemClickListener. A root click calls
 * onRootItemSelected, then loads that root's c() list into the sub adapter and highlights its
 * first row. A sub click calls onSubItemSelected with the matching UnitDataModel. The unitList
 * field is read by both the sub adapter's binding and its click handler, so it must match the list
 * the sub adapter holds.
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
import cn.com.obdarix.ikebang.search.data.model.SearchResultFilterDataModel;
import cn.com.obdarix.ikebang.search.data.model.UnitDataModel;

import java.util.List;

/**
 * 筛选界面的 下拉选择列表，显示二级列表
 */
public abstract class DoubleListView {

    /**
     * Created once in initView and reused afterwards; every method that touches it checks it for
     * null first.
     */
    private PopupWindow popupWindow;
    // 父布局
    private View anchorView;
    private Activity activity;
    // 第一级列表
    private List<SearchResultFilterDataModel> rootList;
    /**
     * Holds the root row highlight; selectRoot can also move it without a click.
     */
    private RootListViewAdapter<SearchResultFilterDataModel> rootAdapter;

    // 第一级列表，对应的第二级列表
    private List<UnitDataModel> unitList;
    /**
     * Built from unitList while that field is still null, so the sub list shows zero rows until a
     * root is picked or selectRoot loads one.
     */
    private RootListViewAdapter<UnitDataModel> subAdapter;

    /**
     * The fields must be set before initView, because initView reads all three while building the
     * adapters and showing the popup. The popup is therefore already on screen when the
     * constructor returns.
     */
    public DoubleListView(Activity activity, View anchorView, List<SearchResultFilterDataModel> rootList) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.rootList = rootList;

        initView();
    }

    private void initView() {

        // With a null parent the attachToRoot flag has no effect, so the inflated LinearLayout
        // itself is returned and becomes the popup content.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(activity).inflate(2131427382, null, true);

        // 第二级菜单的容器
        FrameLayout subLayout = (FrameLayout) contentView.findViewById(R.id.sub_layout);
        // 第一级菜单的容器
        FrameLayout rootLayout = (FrameLayout) contentView.findViewById(R.id.root_layout);
        rootLayout.setBackgroundResource(2131099764);

        // 第一级列表
        RecyclerView rootListView = (RecyclerView) contentView.findViewById(R.id.root_listview);
        // 第二级列表
        RecyclerView subListView = (RecyclerView) contentView.findViewById(R.id.sub_listview);

        // Tapping the bottom view closes the popup; the null and showing checks make a repeated
        // tap do nothing.
        contentView.findViewById(R.id.bottom_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });


        // 第一级菜单的设配器
        rootAdapter = new RootListViewAdapter<SearchResultFilterDataModel>(activity, rootList) {

            @Override
            public void bindItemText(ViewHolder holder, int position) {
                // Reads the outer rootList field, not the adapter's own items, so the two must
                // stay the same list.
                holder.textView.setText(rootList.get(position).b());
            }
        };

        rootListView.setAdapter(rootAdapter);

        // 二级菜单的设配器
        subAdapter = new RootListViewAdapter<UnitDataModel>(activity, unitList) {

            @Override
            public void bindItemText(ViewHolder holder, int position) {
                // Reads the outer unitList field; the root click handler and selectRoot replace it
                // before calling setItems, which keeps binding in step with the adapter.
                holder.textView.setText(unitList.get(position).b());
            }
        };
        subListView.setAdapter(subAdapter);


        // Full width and as tall as its content; the final false makes the popup non-focusable.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Outside touches may dismiss the popup; the empty BitmapDrawable gives it a background,
        // which some Android releases need for outside-touch dismissal to work.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Offsets are in pixels: 5 to the left of and 5 below the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchorView, -5, 5);
        popupWindow.update();

        // The order matters here. The subclass callback runs first, then unitList is replaced and
        // handed to the sub adapter, and the sub highlight is reset to row 0. For example,
        // clicking root row 2 loads rootList.get(2).c() with its first unit highlighted. The
        // adapter moves the root highlight only after this handler returns.
        rootAdapter.setOnItemClickListener(position -> {
            // Whatever state the sub container was in, it ends up visible.
            subLayout.setVisibility(View.INVISIBLE);
            subLayout.setVisibility(View.VISIBLE);

            onRootItemSelected(anchorView, position);
            unitList = rootList.get(position).c();
            subAdapter.setItems(unitList);
            subAdapter.setSelectedPosition(0);
        });


        // The UnitDataModel is looked up in unitList at click time, so it comes from the most
        // recently loaded list.
        subAdapter.setOnItemClickListener(position -> onSubItemSelected(anchorView, position, unitList.get(position)));

    }


    /**
     * Restores a selection without firing either callback. It highlights the given root row, and
     * for any position other than 0 it loads that root's c() list into the sub adapter. Position
     * 0, or a null rootList, clears the sub list to zero rows. When selectSub is true, sub row 0
     * is highlighted; otherwise the sub adapter keeps its previous index.
     */
    public void selectRoot(int position, boolean selectSub) {

        rootAdapter.setSelectedPosition(position);
        if (position != 0 && null != rootList) {
            unitList = rootList.get(position).c();
            subAdapter.setItems(unitList);

        } else {
            subAdapter.setItems((List<UnitDataModel>) null);
        }

        if (selectSub)
            subAdapter.setSelectedPosition(0);
    }

    /**
     * Leaves the sub list's highlighted index unchanged.
     */
    public void selectRoot(int position) {
        selectRoot(position, false);
    }

    /**
     * The wrapped listener runs on every close, whether that comes from dismiss, the bottom view
     * or an outside touch.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (null != popupWindow)
            popupWindow.setOnDismissListener(() -> onDismissListener.onDismiss());
    }

    public boolean isShowing() {
        return null != popupWindow && popupWindow.isShowing();
    }

    /**
     * Re-shows the same popup under the anchor, this time without the offsets used at
     * construction.
     */
    public void show() {
        if (null != popupWindow && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * Hides the popup but keeps both lists and both highlights, so a later show brings back the
     * same state.
     */
    public void dismiss() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 第一级菜单 列表的条目点击回调
     *
     * @param position   列表的项目索引
     */
    public abstract void onRootItemSelected(View view, int position);

    /**
     * 第二级菜单 列表的条目点击回调
     *
     * @param position         列表的项目索引
     * @param stationDataModel 第二级列表条目关联的数据模型
     */
    public abstract void onSubItemSelected(View view, int position, UnitDataModel stationDataModel);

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
         * Starts at 0, so the first row is highlighted before any click; an index outside the list
         * simply highlights no row.
         */
        private int selectedPosition = 0;
        private Context context;
        /**
         * May be null, in which case getItemCount reports zero rows.
         */
        private List<T> items;
        /**
         * Null until setOnItemClickListener is called; while it is null, row clicks neither report
         * nor move the highlight.
         */
        private OnItemClickListener itemClickListener;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because every holder this adapter creates comes from
            // createItemViewHolder.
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
         * Each bind installs a fresh click listener bound to this position, sets the text through
         * the subclass, then colours the row blue-light if it is the selected row and gray
         * otherwise. On a click the listener is told first, and only then does the highlight move.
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
         * notifyDataSetChanged rebinds every row, so the old highlight's colour clears and the new
         * one appears.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        /**
         * Keeps the row view and its tv_text TextView so binding does not search the layout again.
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

        /**
         * 设置当前列表的项目数据
         *
         * @param items 列表的项目数据
         */
        public void setItems(List<T> items) {
            // Leaves selectedPosition as it was, so callers that want the first row highlighted
            // call setSelectedPosition(0) afterwards, as the root click handler does.
            this.items = items;
            notifyDataSetChanged();
        }
    }
}
