/*
 * Each timing gets a name and value row in the given table. Each row is built on its first report
 * and only its text is updated after that, so repeated reports never add rows.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.widget;

import android.content.Context;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 在表格中显示播放器的加载耗时与拖动耗时
 */
public class InfoHudViewHolder {
    private final Context context;
    private final TableLayout tableLayout;
    private IMediaPlayer mediaPlayer;
    private TextView prepareCostView;
    private TextView seekCostView;

    public InfoHudViewHolder(Context context, TableLayout tableLayout) {
        this.context = context;
        this.tableLayout = tableLayout;
    }

    public void setMediaPlayer(IMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setPrepareCost(long cost) {
        prepareCostView = setRow(prepareCostView, "prepare", cost);
    }

    public void setSeekCost(long cost) {
        seekCostView = setRow(seekCostView, "seek", cost);
    }

    /**
     * A null view means the row does not exist yet: one is built and added to the end of the
     * table. The caller has to store the returned view, or the next call adds a second row. A cost
     * of 350 shows as "350 ms".
     */
    private TextView setRow(TextView valueView, String name, long cost) {
        if (valueView == null) {
            TableRow row = new TableRow(context);
            TextView nameView = new TextView(context);
            nameView.setText(name);
            valueView = new TextView(context);
            row.addView(nameView);
            row.addView(valueView);
            tableLayout.addView(row);
        }
        valueView.setText(cost + " ms");
        return valueView;
    }
}
