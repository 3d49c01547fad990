/*
 * A compound LinearLayout that inflates a title plus a vertical task list, shows TaskItemBean rows
 * through a TaskAdapter, and reports a tapped row's task code to an optional listener. The
 * constructor wires the adapter and click handling, so setData, setTitle and
 * setOnTaskItemClickListener may be called in any order afterwards.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.fans.ui.TaskAdapter;
import com.spring.happy.R;
import com.spring.happy.bean.TaskItemBean;

import java.util.ArrayList;
import java.util.List;

public class TaskItemView extends LinearLayout {
    private TextView titleView;
    private RecyclerView recyclerView;
    private TaskAdapter adapter;
    /**
     * Starts empty and is handed to the adapter in the constructor, so the list shows no rows
     * until setData.
     */
    private List<TaskItemBean> taskItems = new ArrayList<>();
    private String attributeText;
    private Context context;
    private OnTaskItemClickListener listener;

    public interface OnTaskItemClickListener {
        void onTaskItemClick(String taskCode);
    }

    /**
     * Replaces the adapter's rows; the click handler reads positions from the adapter's current
     * data, so it follows this list.
     */
    public void setData(List<TaskItemBean> data) {
        adapter.setNewData(data);
    }

    public void setOnTaskItemClickListener(OnTaskItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TaskItemView(Context context) {
        this(context, null);
    }

    public TaskItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Reads the view's XML attributes against the j1 styleable; index 0 gives null when that
        // attribute is not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.j1);
        if (typedArray != null) {
            attributeText = typedArray.getString(0);
            typedArray.recycle();
        }
        // Inflated with no parent and attached as this layout's child by addView at the end.
        View parentView = LayoutInflater.from(context).inflate(R.layout.layout_task_item_view, null);
        titleView = parentView.findViewById(R.id.tvTitle);
        recyclerView = parentView.findViewById(R.id.rvRecyclerView);
        adapter = new TaskAdapter(R.layout.adapter_item_taks_item, taskItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.flContainer);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's data, e.g. tapping the second row gives
                // position 1 and the task code of getData().get(1).
                String taskCode = ((TaskItemBean)TaskItemView.this.adapter.getData().get(position)).getTaskCode();
                // Taps arriving before a listener is registered are dropped.
                if (TaskItemView.this.listener != null) {
                    TaskItemView.this.listener.onTaskItemClick(taskCode);
                }
            }
        });
        addView(parentView);
    }
}
